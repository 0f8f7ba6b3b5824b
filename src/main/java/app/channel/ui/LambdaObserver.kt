package app.channel.ui

import androidx.lifecycle.Observer
import app.sync.FileUploadState
import app.sync.toTransferStatus
import app.views.MediaAttachmentView
import com.quaranix.messenger.android.io.model.receive.PreviewStatus

/**
 * The preview row's observers (AttachmentPreview): kind 0 the attachment's upload state (as a transfer
 * status), kind 1 the server's preview status.
 */
class LambdaObserver(private val holder: AttachmentPreview, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val row = holder.contentView as MediaAttachmentView
        when (kind) {
            0 -> row.fileTransferStatus = (value as FileUploadState).toTransferStatus()
            else -> row.previewStatus = value as PreviewStatus
        }
    }
}
