package app.content

import com.quaranix.messenger.android.io.model.UploadState

data class FileUpload (
    @JvmField val id: String,
    @JvmField val serverUid: String?,
    @JvmField val localUri: String,
    @JvmField val filename: String? = null,
    @JvmField val contentType: String? = null,
    @JvmField val length: Long?,
    @JvmField val created: Long,
    @JvmField val uploaded: Long?,
    @JvmField val uploadState: UploadState = UploadState.WAITING,
    @JvmField val sendOriginalFile: Boolean = false
) {

    /** A new upload as its callers make it: no server uid, length or upload time yet, waiting. */
    constructor(uploadId: String, localUri: String, filename: String?, contentType: String? = null, created: Long, sendAsOriginal: Boolean) :
        this(uploadId, null, localUri, filename, contentType, null, created, null, UploadState.WAITING, sendAsOriginal)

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
