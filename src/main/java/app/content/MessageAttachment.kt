/*
 * Links a message id to an attachment id; default ids are empty.
 */
package app.content

data class MessageAttachment(
  @JvmField val messageId: String,
  @JvmField val attachmentId: String
) {
  companion object {
    val lazyDefault = lazy { MessageAttachment("", "") }
  }
}
