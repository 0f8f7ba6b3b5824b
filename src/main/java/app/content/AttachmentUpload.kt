/*
 * Records an attachment upload by id and channel; attachmentId may stay null.
 */
package app.content

data class AttachmentUpload(
  @JvmField val id: String,
  @JvmField val attachmentId: String?,
  @JvmField val channelId: String
) {
  companion object {
    @JvmField
    val lazyDefault = lazy { AttachmentUpload("", null, "") }
  }
}
