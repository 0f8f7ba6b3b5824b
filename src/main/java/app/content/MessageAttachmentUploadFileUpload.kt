/*
 * Groups a message with its optional attachment upload and file upload.
 */
package app.content

data class MessageAttachmentUploadFileUpload(
  val message: Message,
  val attachmentUpload: AttachmentUpload?,
  val fileUpload: FileUpload?
)
