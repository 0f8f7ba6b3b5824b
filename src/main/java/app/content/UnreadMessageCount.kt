package app.content

/**
 * Unread messages of one channel for one user (table unread_message_count, keyed by channelId and
 * contactId).
 */
data class UnreadMessageCount(
    @JvmField val count: Long,
    @JvmField val channelId: String?,
    @JvmField val contactId: String?
) {
    companion object {
        /** No count row: nothing unread (ContactLambda fills a channel without one with it). */
        @JvmField
        val EMPTY = UnreadMessageCount(0, null, null)
    }
}
