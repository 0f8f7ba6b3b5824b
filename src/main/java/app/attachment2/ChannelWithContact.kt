/*
 * Joins a channel with one contact and the channel's optional pin row; equality and hashing cover
 * exactly those three fields.
 */
package app.attachment2

import app.content.Channel
import app.content.ChannelPinned
import app.content.Contact

class ChannelWithContact(
    val channel: Channel,
    val contact: Contact,
    val channelPinned: ChannelPinned?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelWithContact) return false

    if (channel != other.channel) return false
    if (contact != other.contact) return false
    if (channelPinned != other.channelPinned) return false

    return true
  }

  override fun hashCode(): Int {
    // Mixes the three hashes with factor 31 in the order equals checks them; a null pin
    // contributes 0.
    var result = channel.hashCode()
    result = 31 * result + contact.hashCode()
    result = 31 * result + (channelPinned?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ChannelWithContact(" +
        "channel=$channel, " +
        "contact=$contact, " +
        "channelPinned=$channelPinned" +
        ")"
  }

  companion object {
    private val instance by lazy {
      CreatorProvider(
          ChannelWithContact::class.java,
          ChannelWithContact2::class.java
      )
    }

  }

}
