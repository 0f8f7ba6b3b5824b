/*
 * Consumes identifiers from the actor's channel until it is closed, adding a ResourceIdentifier's
 * value to the owner's pending channel ids and removing a PreviewRequest's, then logs the pending
 * count.
 */
package app.sync

import app.logging.Logger
import kotlinx.coroutines.channels.ActorScope

class ChannelSyncCollector(private val owner: ChatSyncer) {

    suspend fun collect(scope: ActorScope<BaseIdentifier>) {
        for (identifier in scope.channel) {
            when (identifier) {
                is ResourceIdentifier -> {
                    owner.pendingChannelIds.add(identifier.value)
                    // Posts a fresh copy of the set, so observers never see later changes to the
                    // mutable set.
                    owner.pendingChannelsState.postValue(owner.pendingChannelIds.toTypedArray().toSet())
                }
                is PreviewRequest -> {
                    owner.pendingChannelIds.remove(identifier.value)
                    owner.pendingChannelsState.postValue(owner.pendingChannelIds.toTypedArray().toSet())
                }
            }
            Logger.d("Amount of channels being synced: ${owner.pendingChannelIds.size}")
        }
    }
}
