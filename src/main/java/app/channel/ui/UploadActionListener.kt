package app.channel.ui

import app.content.Contact
import app.content.FileUpload

/** Taps on a pending upload of the channel screen (a failed one is retried). */
interface UploadActionListener {
    fun onUploadClicked(upload: FileUpload)
}

/**
 * Contact actions of the channel screen: the message list's avatar tap (ChannelFunctionAdapter's
 * onAvatarClicked) is the screen's startChatWithContact.
 */
interface ContactActionListener {
    fun startChatWithContact(contact: Contact)

    fun onAvatarClicked(contact: Contact) = startChatWithContact(contact)
}

/** The message rows' avatar tap handler (the screen, as its ContactActionListener). */
typealias CallRequest = ContactActionListener

/** The same handler as the file rows name it. */
typealias AvatarClickListener = ContactActionListener

/** The same handler as the file rows' factory (ActionLambda kind 1) names it. */
typealias ChannelController = ContactActionListener
