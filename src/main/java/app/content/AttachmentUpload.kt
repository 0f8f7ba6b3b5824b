package app.content

/**
 * Links an upload to a channel; attachmentId stays null until assigned.
 */
data class AttachmentUpload(
  val id: String,
  val attachmentId: String?,
  val channelId: String
) {
  companion object {
    /**
     * Lazily created placeholder with empty ids and no attachment id.
     */
    val lazyDefault = lazy { AttachmentUpload("", null, "") }
  }
}
