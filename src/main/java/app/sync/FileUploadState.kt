package app.sync

/**
 * Upload state of an attachment file as AttachmentUploadManager reports it: none to upload,
 * queued, uploading, uploaded or failed.
 */
enum class FileUploadState {
    NOT_EXISTED,
    INITIATED,
    IN_PROGRESS,
    UPLOADED,
    FAILED
}
