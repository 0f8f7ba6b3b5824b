package app.content

/**
 * The pin state of a channel (table channel_pin, keyed by channelId): pinned 1 shows the channel
 * as pinned at the top of the channel list.
 */
data class ChannelPinned(
    @JvmField val channelId: String?,
    @JvmField val pinned: Int
) {
    companion object {
        /** No pin row: not pinned (ContactLambda fills a channel without one with it). */
        @JvmField
        val EMPTY = ChannelPinned(null, 0)
    }
}
