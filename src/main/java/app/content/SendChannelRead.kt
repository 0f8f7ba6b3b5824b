package app.content

/**
 * A channel-read to tell the server: the user [contactId] has read channel [channelId]
 * (ChannelReadObserver sends one when a channel screen pauses; MessagePrefetcher posts it).
 */
data class SendChannelRead(val channelId: String, val contactId: String) {
    companion object {
        /** What the read stream carries for a read the server did not take. */
        @JvmField
        val NONE = SendChannelRead("", "")
    }
}
