/*
 * Pairs an attachment upload with its file upload; the lazy default uses empty parts.
 */
package app.content

data class AttachmentFileUpload(
  val attachmentUpload: AttachmentUpload,
  val fileUpload: FileUpload
) {
  companion object {
    val lazyDefault = lazy { AttachmentFileUpload(AttachmentUpload.lazyDefault.value, FileUpload.EMPTY) }
  }
}
