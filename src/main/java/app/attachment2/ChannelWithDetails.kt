/*
 * Gathers a channel with its last message, my unread count, a contact, lastMessageContact and the
 * pin row, and every part except the channel may be null. Two instances are equal only when all
 * six fields are equal, and hashCode mixes the same six.
 */
package app.attachment2

import app.content.Channel
import app.content.ChannelPinned
import app.content.Contact
import app.content.Message
import app.content.UnreadMessageCount

class ChannelWithDetails(
    val channel: Channel,
    val lastMessage: Message?,
    val meUnreadMessageCount: UnreadMessageCount?,
    val contact: Contact?,
    val lastMessageContact: Contact?,
    val channelPinned: ChannelPinned?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelWithDetails) return false

        if (channel != other.channel) return false
        if (lastMessage != other.lastMessage) return false
        if (meUnreadMessageCount != other.meUnreadMessageCount) return false
        if (contact != other.contact) return false
        if (lastMessageContact != other.lastMessageContact) return false
        if (channelPinned != other.channelPinned) return false

        return true
    }

    /**
     * Starts from the non-null channel and folds in each nullable field with factor 31, using 0
     * for null; two items that both lack a last message still hash the same if everything else
     * matches.
     */
    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + (meUnreadMessageCount?.hashCode() ?: 0)
        result = 31 * result + (contact?.hashCode() ?: 0)
        result = 31 * result + (lastMessageContact?.hashCode() ?: 0)
        result = 31 * result + (channelPinned?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ChannelListItemModelRoom(" +
                "channel=$channel, " +
                "lastMessage=$lastMessage, " +
                "meUnreadMessageCount=$meUnreadMessageCount, " +
                "contact=$contact, " +
                "lastMessageContact=$lastMessageContact, " +
                "channelPinned=$channelPinned" +
                ")"
    }

}
