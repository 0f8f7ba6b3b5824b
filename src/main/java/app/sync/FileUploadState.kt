package app.sync

/** An attachment's upload state as the chat screens show it (AttachmentUploadManager.observeUploadState). */
enum class FileUploadState {
    NOT_EXISTED,
    INITIATED,
    IN_PROGRESS,
    UPLOADED,
    FAILED
}
