package status

import app.sync.Failed
import app.sync.FileTransferStatus
import app.sync.Uploaded
import com.quaranix.messenger.android.io.persistence.data.Attachment

/** The attachment's transfer is done on the server side (the message row's action resolver asks). */
val FileTransferStatus.isUploaded: Boolean get() = this is Uploaded

/** The transfer of [attachment] failed, so the row offers a retry. */
fun FileTransferStatus.hasFailed(attachment: Attachment): Boolean = this is Failed
