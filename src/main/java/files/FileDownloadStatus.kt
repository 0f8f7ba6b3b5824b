package files

/**
 * What asking for an attachment's file gave: SUCCESS once the file was there (the caller's action
 * ran on it), NOT_DOWNLOADED while it is not.
 */
enum class FileDownloadStatus {
    SUCCESS,
    NOT_DOWNLOADED
}
