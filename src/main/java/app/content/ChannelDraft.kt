package app.content

/**
 * The unsent text of a channel's message input (table channel_draft, keyed by channelId).
 */
data class ChannelDraft(
    @JvmField val channelId: String,
    @JvmField val draft: String
) {
    companion object {
        /** No draft: the value used when a channel has none stored. */
        @JvmField
        val EMPTY = ChannelDraft("", "")
    }
}
