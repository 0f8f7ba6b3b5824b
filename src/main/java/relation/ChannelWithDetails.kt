package relation

import app.content.Channel
import app.content.ChannelPinned
import app.content.Contact
import app.content.Message
import app.content.UnreadMessageCount

/**
 * One row of the channel list query (ChannelDao.getChannels): the channel with its pin, its contact (single
 * channels), the last message's sender, the last message and the unread count; the joined parts are null when
 * the row has none.
 */
data class ChannelWithDetails(
    val channel: Channel,
    val channelPinned: ChannelPinned?,
    val contact: Contact?,
    val lastMessageContact: Contact?,
    val lastMessage: Message?,
    val unreadCount: UnreadMessageCount?,
)
