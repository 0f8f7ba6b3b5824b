package app.event.types

/**
 * The event of a live-socket message (its "event" field), read beside its route. The code names
 * no wire strings for these events, so each is sent under its constant name, as the socket's
 * WebSocketEventType values are.
 */
enum class SocketEvent(val value: String) {
    MESSAGE_CREATED("MESSAGE_CREATED"),
    MESSAGE_UPDATED("MESSAGE_UPDATED"),
    MESSAGE_STATUS("MESSAGE_STATUS"),
    CHANNEL_UPDATE_MESSAGE("CHANNEL_UPDATE_MESSAGE"),
    CHANNEL_LEAVE("CHANNEL_LEAVE"),
    COMMENT_CREATED("COMMENT_CREATED"),
    UPDATED("UPDATED"),
    DELETED("DELETED"),
    REPORTED("REPORTED"),
    TIMELINE_POLL_UPDATED("TIMELINE_POLL_UPDATED");

    companion object {
        /** The event sent as [value]; an unknown value throws IllegalArgumentException. */
        @JvmStatic
        fun getEventTypeFor(value: String): SocketEvent =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown socket event $value")
    }
}
