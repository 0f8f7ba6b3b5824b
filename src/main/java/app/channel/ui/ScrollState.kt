package app.channel.ui

/**
 * Where the channel's message list scrolls on its next update: nowhere, to the newest message
 * (after sending) or to the first unread one (on opening).
 */
enum class ScrollState {
    NONE,
    SCROLL_TO_LAST_MESSAGE,
    SCROLL_TO_FIRST_UNREAD_MESSAGE
}
