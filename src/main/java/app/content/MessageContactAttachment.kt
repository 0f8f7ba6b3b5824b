package app.content

import com.quaranix.messenger.android.io.persistence.data.Attachment

data class MessageContactAttachment(
  val message: Message,
  val contact: Contact?,
  val attachment: Attachment?
) {
  companion object {
    /**
     * Fully populated placeholder built from each part's DEFAULT or EMPTY, so no field is null.
     */
    val DEFAULT = MessageContactAttachment(Message.DEFAULT, Contact.EMPTY, Attachment.EMPTY)
  }
}
