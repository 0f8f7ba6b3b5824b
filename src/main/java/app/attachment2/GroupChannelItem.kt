/*
 * Holds a group's channel list entry: the channel, last message, unread count, pin row and the
 * last message's author, all reassignable. The base channelItem properties and the group,
 * firstName and groupInfo accessors read these fields at call time, so a reassignment shows
 * through every view of the item.
 */
package app.attachment2

import app.channellist.ChannelItemContent
import app.content.Channel
import app.content.ChannelPinned
import app.content.Contact
import app.content.Message
import app.content.UnreadMessageCount

class GroupChannelItem(
  var channel: Channel,
  var lastMessage: Message,
  var meUnreadMessageCount: UnreadMessageCount,
  var channelPinned: ChannelPinned,
  var lastMessageContact: Contact // The author of the last message
) : ChannelItemContent() {

  override val channelItemChannel: Channel
    get() = this.channel

  override val channelItemPinned: ChannelPinned
    get() = this.channelPinned

  override val channelItemLastMessage: Message
    get() = this.lastMessage

  override val channelItemUnreadCount: UnreadMessageCount
    get() = this.meUnreadMessageCount

  // The row shows the channel's name as the group's and prefixes previews with the last author.
  val group: GroupChannelItem
    get() = this

  /**
   * Comes straight from channel.name, so it changes when channel is reassigned.
   */
  val firstName: String?
    get() = this.channel.name

  /**
   * Returns the last message's author, not a contact for the group itself.
   */
  val groupInfo: Contact
    get() = this.lastMessageContact

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupChannelItem) return false

    if (channel != other.channel) return false
    if (lastMessage != other.lastMessage) return false
    if (meUnreadMessageCount != other.meUnreadMessageCount) return false
    if (channelPinned != other.channelPinned) return false
    if (lastMessageContact != other.lastMessageContact) return false

    return true
  }

  /**
   * Because every field is a var, reassigning any of them changes this hash; mutate an item only
   * while it is not a key in a hash-based set or map.
   */
  override fun hashCode(): Int {
    var result = channel.hashCode()
    result = 31 * result + lastMessage.hashCode()
    result = 31 * result + meUnreadMessageCount.hashCode()
    result = 31 * result + channelPinned.hashCode()
    result = 31 * result + lastMessageContact.hashCode()
    return result
  }

  override fun toString(): String {
    return "GroupChannelListItemModel(" +
        "channel=$channel, " +
        "lastMessage=$lastMessage, " +
        "meUnreadMessageCount=$meUnreadMessageCount, " +
        "channelPinned=$channelPinned, " +
        "lastMessageContact=$lastMessageContact" +
        ")"
  }

}
