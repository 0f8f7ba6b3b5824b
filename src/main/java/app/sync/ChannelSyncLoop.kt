/*
 * For each signal the actor receives, runs the messaging feature sync and the contact sync at once
 * in the syncer's scope and waits for both. When the channel closes, an error occurs or the loop
 * is cancelled, syncJob is cleared; errors go to the error handler, and cancellation is rethrown.
 */
package app.sync

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ActorScope

internal suspend fun ActorScope<Unit>.channelSyncLoop(chatSyncer: ChatSyncer) =
    try {
        for (step in channel) {
            listOf(
                chatSyncer.async { MessagingFeatureSync(chatSyncer).run(this) },
                chatSyncer.async { ContactSyncJob(chatSyncer).run() }
            ).awaitAll()
        }
        chatSyncer.syncJob = null
    } catch (e: CancellationException) {
        chatSyncer.syncJob = null
        throw e
    } catch (e: Throwable) {
        chatSyncer.errorHandler.handleError(e)
        chatSyncer.syncJob = null
    }
