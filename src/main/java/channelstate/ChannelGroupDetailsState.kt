package channelstate

/**
 * State of the group name edit on the group details screen: NONE when saved, EDITING while the
 * name is being edited (also after a failed save).
 */
enum class ChannelGroupDetailsState {
    NONE,
    EDITING
}
