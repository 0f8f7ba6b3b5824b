/*
 * Binds a row for a pending file upload. The row shows the filename, an icon chosen from the
 * file's extension and a close button that passes the upload to the dismiss listener. Progress
 * display is delegated to the UploadProgressViewHolder base class.
 */
package app.channel.ui

import androidx.lifecycle.LifecycleOwner
import app.databinding.FileUploadItemBinding
import app.sync.UploadManager
import app.attachment.AttachmentTypeResolver
import app.content.FileUpload
import app.icons.IconUtils.resourceFor as fileTypeIcon

class FileUploadViewHolder(
    private val binding: FileUploadItemBinding,
    lifecycleOwner: LifecycleOwner,
    private val dismissListener: ActionCallback,
    fileUploader: UploadManager
) : UploadProgressViewHolder(binding.root, lifecycleOwner, fileUploader) {

    override fun bindUpload(upload: FileUpload) {
        // A null filename shows as blank text.
        binding.nameText.text = upload.filename.orEmpty()
        // Setting the listener on every bind replaces the previous one, so a recycled holder
        // always dismisses the upload it currently shows.
        binding.closeButton.setOnClickListener {
            dismissListener.onDismiss(upload)
        }

        val icon = fileTypeIcon(AttachmentTypeResolver.fromExtension(upload.filename), false)
        binding.thumbnailImage.setImageResource(icon)
        updateProgress(upload, binding.fileUploadProgressBarContainer, binding.fileUploadProgressBar)
    }
}
