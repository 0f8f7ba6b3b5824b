package attachments

import app.channel.ui.ActionCallback
import app.content.FileUpload

/** The create screen's upload-list callback: an upload's dismiss tap (the preview list's ActionCallback). */
interface FileUploadActionListener : ActionCallback {
    fun onAction(upload: FileUpload)

    override fun onDismiss(upload: FileUpload) = onAction(upload)
}
