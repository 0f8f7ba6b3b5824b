package app.channellist

import app.content.Channel
import app.content.ChannelPinned
import app.content.Message
import app.content.UnreadMessageCount

/**
 * What a channel list row shows, for a direct or a group channel: the channel, its pin state, its
 * last message and the current user's unread count.
 */
abstract class ChannelItemContent {
    abstract val channelItemChannel: Channel
    abstract val channelItemPinned: ChannelPinned
    abstract val channelItemLastMessage: Message
    abstract val channelItemUnreadCount: UnreadMessageCount
}
