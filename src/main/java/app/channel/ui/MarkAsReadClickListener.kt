package app.channel.ui

import app.views.MediaAttachmentView
import com.quaranix.messenger.android.io.persistence.data.Attachment

/**
 * Kind 0: loads the attachment's image into the laid-out preview row and keeps the load's target; the load's
 * listener (PreviewLoadListener) shows the preview status, following the server's while the preview is made.
 */
class MarkAsReadClickListener(private val kind: Int, private val holder: AttachmentPreview, private val attachment: Attachment) : Runnable {
    override fun run() {
        val row = holder.contentView as MediaAttachmentView
        holder.imageTarget = holder.imageLoader.loadUrl(attachment.downloadUrl.orEmpty()).listener(PreviewLoadListener(holder, attachment)).into(row.attachmentImage)
    }
}
