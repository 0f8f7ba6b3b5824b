package app.api

import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.FileDetails

/** A file being sent from senderId (uuid), as FileDetailsRepository keeps it in PendingUploadDao. */
data class PendingUpload(
    val uuid: String,
    val message: String?,
    val createdAt: Long,
    val attachments: List<Attachment>?,
    val state: String
)

enum class PreviewState { ATTACHMENT, ERROR }

// The server's file row has a length once its content is stored; before that it is still being sent.
fun FileDetails.isFinished() = length != null

fun FileDetails.isSending() = length == null

fun FileDetails.isError() = false
