/*
 * Binds one attachment into a preview layout. It hands the upload, opener, lifecycle, capability
 * and image-open collaborators to the preview view, loads the preview from the download URL and
 * wires click handling. Each call to bind on a reused holder overwrites what earlier binds set.
 */
package app.news

import android.view.View
import app.attachments.AttachmentOpener
import app.channel.ui.ClickActionListener
import app.databinding.CommentAttachmentImageBinding
import app.onboard.ActionClickListener
import app.sync.AttachmentUploadManager
import app.sync.CapabilityCache
import androidx.lifecycle.LifecycleOwner
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.views.AttachmentWithPreview
import image.loader.ContactImageLoader

internal class AttachmentPreviewViewHolder(
        private val binding: CommentAttachmentImageBinding,
        private val imageLoader: ContactImageLoader,
        private val fileTransferManager: AttachmentUploadManager,
        private val fileSharingManager: AttachmentOpener,
        private val lifecycleOwner: LifecycleOwner,
        private val previewManager: CapabilityCache,
        private val openImageHandler: StringPairCallback
) : NewsViewHolder(binding.root) {

  override fun bind(item: Any?) {
    // Throws when item is null or is not an Attachment.
    item as Attachment
    binding.attachmentPreview.apply {
      fileTransferManagerAttachment = fileTransferManager
      fileSharingManagerAttachment = fileSharingManager
      lifecycleOwnerAttachment = lifecycleOwner
      previewManagerAttachment = previewManager
      mOpenImageHandler = this@AttachmentPreviewViewHolder.openImageHandler
    }

    binding.attachmentPreview.binding.apply {
      val previewUrl = item.downloadUrl
      // Without a download URL nothing loads, and the caption keeps the visibility and listener
      // from an earlier bind. Both branches load the preview alike, and GIFs differ only by their
      // caption listener and visible caption.
      if (previewUrl != null) {
        if (item.isGif()) {
          captionText.setOnClickListener(
                  ClickActionListener(
                          7,
                          binding.attachmentPreview,
                          previewUrl,
                          imageLoader
                  )
          )
          binding.attachmentPreview.loadPreview(previewUrl, imageLoader)
        } else {
          binding.attachmentPreview.loadPreview(previewUrl, imageLoader)
        }
        captionText.visibility = if (item.isGif()) View.VISIBLE else View.GONE
      }
      // Set on every bind, URL or not, so the layout's tap always refers to the current item.
      constraintLayout.setOnClickListener(
              ActionClickListener(
                      16,
                      item,
                      binding.attachmentPreview
              )
      )
    }
  }
}
