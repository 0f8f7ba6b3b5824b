package app.sync

import app.content.Channel
import app.content.MessagesSyncMarker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MessagingFeatureSync(
    private val service: ChatSyncer
) {

    /**
     * Does nothing unless the global permissions include USE_MESSAGING.
     */
    suspend fun run(scope: CoroutineScope) = scope.run {
        // Only sync when messaging is permitted
        if (service.sharedPrefsStorage.globalPermissions.contains("USE_MESSAGING")) {
            try {
                service.syncingState.postValue(true)
                // Collect the ids of every received batch
                val responses = service.channelSyncer.openChannel(service.job)
                // LinkedHashSet drops ids repeated across batches and keeps first-seen order.
                val ids = LinkedHashSet<String>()

                for (response in responses) {
                    val updatedList = (response as List<Channel>).map { it.id }
                    ids.addAll(updatedList)
                }

                // Drop ids that resolve to the empty marker
                val existingIds = ids.filter { service.messageRepository.getChannelSafely(it) != MessagesSyncMarker.lazyDefault.value }
                // The message syncs are launched in the service scope, not awaited here.
                service.async { existingIds.forEach { service.startChannelSync(it) } }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                service.errorHandler.handleError(e)
            } finally {
                // Runs on success, failure and cancellation, so syncing never stays true.
                service.syncingState.postValue(false)
            }
        }
    }

}
