/*
 * Queues an invalidation for every channel first, then starts each channel's sync, pausing one
 * second after each.
 */
package app.sync

import kotlinx.coroutines.delay

class ChannelPingLoop(
    private val hub: ChatSyncer,
    private val channelIds: List<String>
) {
    suspend fun run() {
        channelIds.forEach { hub.channelSender.trySend(InvalidationTracker(it)) }
        channelIds.forEach { channelId ->
            hub.startChannelSync(channelId)
            delay(1000)
        }
    }
}
