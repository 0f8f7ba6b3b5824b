package app.sync

import app.sync.ContactSyncJob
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
        if (service.storage.globalPermissions.contains("USE_MESSAGING")) {
            try {
                service.syncing.postValue(true)
                // Collect the ids of every received batch
                val responses = service.api.observe(service.channelId)
                // LinkedHashSet drops ids repeated across batches and keeps first-seen order.
                val ids = LinkedHashSet<String>()

                for (response in responses) {
                    val updatedList = response.map { it.id }
                    ids.addAll(updatedList)
                }

                // Drop ids that resolve to the empty marker
                val existingIds = ids.filter { service.idResolver.lookup(it) != ContactSyncJob.none() }
                // Contact sync is launched in the service scope, not awaited here.
                service.async { service.syncContacts(existingIds) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                service.errorHandler.handleError(e)
            } finally {
                // Runs on success, failure and cancellation, so syncing never stays true.
                service.syncing.postValue(false)
            }
        }
    }

}
