package app.contacts2

/**
 * Where the create-single-channel screen stands: nothing picked, creating, or the channel made
 * ([ChannelCreated] ends the screen).
 */
sealed class ContactModel {
    object UNSELECTED : ContactModel()
}

/** A single channel is being created on the server. */
object CreatingChannel : ContactModel()
