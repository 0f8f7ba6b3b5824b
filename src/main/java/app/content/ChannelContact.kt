package app.content

/**
 * Links a channel to a contact. Both flags may be null when unknown.
 */
data class ChannelContact(
    val channelId: String,
    val contactId: String,
    val active: Boolean?,
    val deleted: Boolean?
)
