package app.content

data class MessageAttachment(
  val messageId: String,
  val attachmentId: String
) {
  companion object {
    /**
     * Lazily created placeholder pairing an empty message id with an empty attachment id.
     */
    val lazyDefault = lazy { MessageAttachment("", "") }
  }
}
