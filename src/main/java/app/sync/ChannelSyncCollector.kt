package app.sync

import app.logging.Logger
import kotlinx.coroutines.channels.ActorScope

class ChannelSyncCollector(private val owner: ChatSyncer) {

    suspend fun collect(scope: ActorScope<BaseIdentifier>) {
        // Runs until the actor's channel is closed; each message updates the set and posts a copy.
        for (identifier in scope.channel) {
            when (identifier) {
                is ResourceIdentifier -> {
                    owner.syncingChannels.add(identifier.value)
                    // A snapshot is posted so observers never hold the mutable set.
                    owner.syncingChannelsLiveData.postValue(owner.syncingChannels.toTypedArray().toSet())
                }
                is PreviewRequest -> {
                    owner.syncingChannels.remove(identifier.value)
                    owner.syncingChannelsLiveData.postValue(owner.syncingChannels.toTypedArray().toSet())
                }
            }
            Logger.d("Amount of channels being synced: ${owner.syncingChannels.size}")
        }
    }
}
