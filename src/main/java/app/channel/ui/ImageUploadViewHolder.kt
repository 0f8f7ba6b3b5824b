package app.channel.ui

import androidx.lifecycle.LifecycleOwner
import app.core.JsonMapParser
import app.databinding.ImageUploadBinding
import app.content.FileUpload
import app.sync.UploadManager
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader

/**
 * Binds a pending image upload: thumbnail, remove button and progress bar.
 */
class ImageUploadViewHolder(
    private val imageLoader: ContactImageLoader,
    lifecycleOwner: LifecycleOwner,
    private val binding: ImageUploadBinding,
    private val dismissListener: ActionCallback,
    fileUploader: UploadManager
) : UploadProgressViewHolder(binding.root, lifecycleOwner, fileUploader) {

    override fun bindUpload(upload: FileUpload) {
        // Loads the thumbnail from the upload's local uri into binding.thumbnail; the 8 dp value
        // is converted to pixels first.
        imageLoader.loadFile(upload.localUri)
            .L_2(xb.g_2().F(
                hb.h_2(qb.h_2(), qb.z_2(JsonMapParser.dpToPx(8))),
                true
            ).w(R.drawable.ic_image)
                .l(R.drawable.ic_error_outline))
            .P(binding.thumbnail)

        // The click passes back the upload bound here.
        binding.removeButton.setOnClickListener {
            dismissListener.onDismiss(upload)
        }

        // Progress is tied to this upload's container and bar.
        updateProgress(upload, binding.imageUploadProgressBarContainer, binding.imageUploadProgressBar)
    }
}
