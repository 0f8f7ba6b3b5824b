/*
 * Holds one channel list entry built from a channel, its last message, unread count, pin row, a
 * chat partner and lastMessageContact, all non-null. It fills the four channelItem properties of
 * ChannelItemContent by forwarding to its own fields, so code typed against the base class reads
 * the same objects. Equality and hashing cover all six fields, including the two contacts that the
 * base properties do not expose.
 */
package app.attachment2

import app.channellist.ChannelItemContent
import app.content.Channel
import app.content.ChannelPinned
import app.content.Contact
import app.content.Message
import app.content.UnreadMessageCount

class DirectChannelItem(
  val channel: Channel,
  val lastMessage: Message,
  val meUnreadMessageCount: UnreadMessageCount,
  val channelPinned: ChannelPinned,
  val chatPartner: Contact,
  val lastMessageContact: Contact
) : ChannelItemContent() {

  /**
   * Each override is a getter over a val, so it always returns the object passed to the
   * constructor.
   */
  override val channelItemChannel: Channel
    get() = this.channel

  override val channelItemPinned: ChannelPinned
    get() = this.channelPinned

  override val channelItemLastMessage: Message
    get() = this.lastMessage

  override val channelItemUnreadCount: UnreadMessageCount
    get() = this.meUnreadMessageCount

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DirectChannelItem) return false

    if (channel != other.channel) return false
    if (lastMessage != other.lastMessage) return false
    if (meUnreadMessageCount != other.meUnreadMessageCount) return false
    if (channelPinned != other.channelPinned) return false
    if (chatPartner != other.chatPartner) return false
    if (lastMessageContact != other.lastMessageContact) return false

    return true
  }

  override fun hashCode(): Int {
    var result = channel.hashCode()
    result = 31 * result + lastMessage.hashCode()
    result = 31 * result + meUnreadMessageCount.hashCode()
    result = 31 * result + channelPinned.hashCode()
    result = 31 * result + chatPartner.hashCode()
    result = 31 * result + lastMessageContact.hashCode()
    return result
  }

  override fun toString(): String {
    return "SingleChannelListItemModel(" +
        "channel=$channel, " +
        "lastMessage=$lastMessage, " +
        "meUnreadMessageCount=$meUnreadMessageCount, " +
        "channelPinned=$channelPinned, " +
        "chatPartner=$chatPartner, " +
        "lastMessageContact=$lastMessageContact" +
        ")"
  }

}
