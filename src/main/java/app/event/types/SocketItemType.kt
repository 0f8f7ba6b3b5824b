package app.event.types

/**
 * The item type of a timeline item announced on the live socket. Story posts are the only typed
 * items; they are sent as "story-post" (the key the event type registry files story types under).
 */
enum class SocketItemType(val value: String) {
    STORY_POST("story-post");

    companion object {
        /** The item type sent as [value]; an unknown value throws IllegalArgumentException. */
        @JvmStatic
        fun getEventTypeFor(value: String): SocketItemType =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown socket item type $value")
    }
}
