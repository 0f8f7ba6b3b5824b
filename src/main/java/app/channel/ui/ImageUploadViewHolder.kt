/*
 * Binds a row for a pending image upload. The row has a thumbnail loaded from the upload's local
 * URI and a remove button that passes the upload to the dismiss listener. Progress display is
 * delegated to the shared UploadProgressViewHolder base class, the same way the file upload row
 * does it.
 */
package app.channel.ui

import app.util.dp
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import androidx.lifecycle.LifecycleOwner
import app.core.JsonMapParser
import app.databinding.ImageUploadBinding
import app.content.FileUpload
import app.sync.UploadManager
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader

class ImageUploadViewHolder(
    private val imageLoader: ContactImageLoader,
    lifecycleOwner: LifecycleOwner,
    private val binding: ImageUploadBinding,
    private val dismissListener: ActionCallback,
    fileUploader: UploadManager
) : UploadProgressViewHolder(binding.root, lifecycleOwner, fileUploader) {

    override fun bindUpload(upload: FileUpload) {
        // MultiTransformation applies its transformations in order, so the corners are rounded on
        // the already cropped bitmap. The placeholder shows while the image loads, and the error
        // icon shows if loading fails.
        imageLoader.loadFile(upload.localUri)
            .apply(RequestOptions().transform(
                MultiTransformation(CenterCrop(), RoundedCorners(8.dp))
            ).placeholder(R.drawable.ic_image)
                .error(R.drawable.ic_error_outline))
            .into(binding.thumbnail)

        // Setting the listener on each bind replaces the previous one, so a recycled holder
        // removes the upload it currently shows.
        binding.removeButton.setOnClickListener {
            dismissListener.onDismiss(upload)
        }

        updateProgress(upload, binding.imageUploadProgressBarContainer, binding.imageUploadProgressBar)
    }
}
