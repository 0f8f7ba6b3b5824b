/*
 * Links one channel id to one contact id, with nullable active and deleted flags.
 */
package app.content

data class ChannelContact(
    @JvmField val channelId: String,
    @JvmField val contactId: String,
    @JvmField val active: Boolean?,
    @JvmField val deleted: Boolean?
)
