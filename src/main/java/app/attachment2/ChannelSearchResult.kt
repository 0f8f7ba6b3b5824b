/*
 * Bundles a channel, its possibly null contacts and its optional pin row as one search result,
 * with value equality over all three fields. EMPTY gives a result with an empty channel, no
 * contacts and no pin.
 */
package app.attachment2

import app.content.Channel
import app.content.ChannelPinned
import app.content.Contact

class ChannelSearchResult(
  val channel: Channel,
  val contacts: List<Contact?>,
  val channelPinned: ChannelPinned?
) {
  // The channel screen's menus read the stored pin row as its membership (role 1 = pinned: they offer Unpin).
  val membership: Membership? get() = channelPinned?.let { Membership(it.pinned) }

  class Membership(val role: Int)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelSearchResult) return false

    if (channel != other.channel) return false
    if (contacts != other.contacts) return false
    if (channelPinned != other.channelPinned) return false

    return true
  }

  override fun hashCode(): Int {
    // Hashes the fields in the order equals compares them, multiplying by 31; a missing pin adds
    // 0, so equal results always hash alike.
    var result = channel.hashCode()
    result = 31 * result + contacts.hashCode()
    result = 31 * result + (channelPinned?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ChannelWithContactsModel(" +
        "channel=$channel, " +
        "channelContacts=$contacts, " +
        "channelPinned=$channelPinned" +
        ")"
  }

  companion object {
    val EMPTY = ChannelSearchResult(
        Channel.CREATOR.empty(),
        emptyList(),
        null
    )
  }

}
