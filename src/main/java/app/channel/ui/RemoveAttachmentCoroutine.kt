package app.channel.ui

import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import app.content.FileUpload

// Cancels the attachment's upload, then removes it from the file uploader.
class RemoveAttachmentCoroutine(val model: ChannelViewModel, val attachment: FileUpload) {
    /**
     * The upload is cancelled before removal so that it is stopped before it leaves the uploader.
     */
    fun run() {
        model.attachmentDaoWrapper.cancelUpload(attachment.uploadId)
        model.fileUploader.cancelUpload(attachment)
    }
}
