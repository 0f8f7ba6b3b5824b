package app.content

import com.quaranix.messenger.android.io.model.UploadState

data class FileUpload (
    val id: String,
    val serverUid: String?,
    val localUri: String,
    val filename: String? = null,
    val contentType: String? = null,
    val length: Long?,
    val created: Long,
    val uploaded: Long?,
    val uploadState: UploadState = UploadState.WAITING,
    val sendOriginalFile: Boolean = false
) {

    val sendAsOriginal
        get() = sendOriginalFile

    val uploadId
        get() = id

    // Files under 200 KB are always sent as the original.
    fun shouldSendOriginal(): Boolean {
        // An unknown length counts as zero, so it is sent as the original. Integer division
        // truncates: 204799 bytes gives 199, which is original, while 204800 gives 200.
        return sendAsOriginal || ((length?.div(1024)) ?: 0) < 200
    }

    companion object {
        /** The placeholder upload (empty id, nothing stored) for a missing row. */
        val EMPTY = FileUpload("", null, "", length = null, created = 0, uploaded = null)

        /**
         * Unanchored pattern, so a find() also matches names with text before or after it.
         */
        val VOICE_MESSAGE_PATTERN: Regex = "voicemessage.*\\.m4a".toRegex()
    }
}
