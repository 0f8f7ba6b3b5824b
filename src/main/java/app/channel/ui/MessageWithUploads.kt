package app.channel.ui

import app.content.AttachmentFileUpload
import app.content.Message

/**
 * A message still to be sent, with the uploads whose files are attached to it.
 */
data class MessageWithUploads(val message: Message, val uploads: List<AttachmentFileUpload>) {
    companion object {
        val EMPTY = MessageWithUploads(Message.DEFAULT, emptyList())
    }
}
