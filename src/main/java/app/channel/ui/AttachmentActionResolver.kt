/*
 * Maps a transfer status to one of the callbacks given at construction and returns that callback
 * without running it, so the caller decides when to invoke it. Finished uploads and downloads get
 * the default action. Other statuses are sorted by the attachment's kind and its failure state.
 */
package app.channel.ui

import com.quaranix.messenger.android.io.model.AttachmentType
import app.db.migration.AttachmentMessageItem
import status.hasFailed
import status.isUploaded
import app.sync.Failed
import app.sync.Downloaded as Loaded
import app.sync.Queued as Pending
import app.sync.FileTransferStatus as UploadStatus
import app.sync.Uploaded

/**
 * Picks the action to run for an attachment depending on its [UploadStatus].
 */
internal class AttachmentActionResolver(
    private val defaultAction: () -> Unit,
    private val fallbackAction: () -> Unit,
    private val attachmentItem: AttachmentMessageItem,
    private val imageAction: () -> Unit,
    private val retryAction: () -> Unit,
    private val cancelAction: () -> Unit
) : (UploadStatus) -> (() -> Unit) {

    override operator fun invoke(uploadStatus: UploadStatus): () -> Unit = when {
        uploadStatus is Uploaded || uploadStatus is Loaded -> defaultAction
        !uploadStatus.isUploaded -> {
            val attachment = attachmentItem.attachment
            // The order of these checks matters. A locally stored image opens with the image
            // action even when its transfer has failed, because that check comes before the retry
            // check.
            when {
                (attachment.contentType == AttachmentType.IMAGE) && attachment.isStoredLocally() -> imageAction
                uploadStatus.hasFailed(attachment) -> retryAction
                (uploadStatus !is Uploaded) && (uploadStatus !is Pending)
                        && (uploadStatus !is Loaded) && (uploadStatus !is Failed) -> cancelAction
                !uploadStatus.isUploaded -> ({ })
                else -> fallbackAction
            }
        }
        else -> fallbackAction
    }
}
