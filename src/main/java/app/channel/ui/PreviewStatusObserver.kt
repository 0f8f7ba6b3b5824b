/*
 * Watches an attachment preview, with kind choosing the source. Kind 0 converts an upload state
 * into the transfer status shown on its MediaAttachmentView. Any other kind forwards non-null
 * preview statuses to the owner's status channel and closes the channel once SUCCESS or FAILED
 * arrives.
 */
package app.channel.ui

import androidx.lifecycle.Observer
import app.sync.FileTransferStatus
import app.sync.toTransferStatus
import app.views.MediaAttachmentView
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import kotlinx.coroutines.channels.ClosedSendChannelException

class PreviewStatusObserver(
    val owner: AttachmentPreview,
    val kind: Int
) : Observer<Any?> {

    @Suppress("LabeledExpression", "ReturnCount")
    override fun onChanged(status: Any?) {
        when (kind) {
            0 -> (owner.contentView as MediaAttachmentView).fileTransferStatus = (status as app.sync.FileUploadState).toTransferStatus()
            else -> {
                val previewStatus = status as PreviewStatus?
                previewStatus ?: return

                try {
                    owner.statusChannel.trySend(previewStatus)
                } catch (ex: ClosedSendChannelException) {
                    timber.log.Timber.e(ex)
                }
                if (listOf(
                        PreviewStatus.SUCCESS,
                        PreviewStatus.FAILED
                    ).contains(previewStatus)
                ) {
                    // Closing after a final status lets receivers of the channel finish once they
                    // have read that status.
                    owner.statusChannel.close()
                }
            }
        }
    }
}
