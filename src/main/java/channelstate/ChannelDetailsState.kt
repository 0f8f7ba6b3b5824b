package channelstate

/**
 * State of the channel details screen: NONE while shown, LEFT once the user has left the channel.
 */
enum class ChannelDetailsState {
    NONE,
    LEFT
}
