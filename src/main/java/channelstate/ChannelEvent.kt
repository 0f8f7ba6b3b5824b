package channelstate

/**
 * A value for the channel details screens that is handled once: [consumeIfContent] marks it handled
 * when the handler returns true, [consumeOnce] always.
 */
class ChannelEvent<T>(val content: T) {
    private var consumed = false

    fun consumeIfContent(handler: (T) -> Boolean) {
        if (!consumed) consumed = handler(content)
    }

    fun consumeOnce(handler: (T) -> Unit) {
        if (!consumed) {
            consumed = true
            handler(content)
        }
    }
}
