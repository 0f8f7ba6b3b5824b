/*
 * Prepares an image for sharing and posts the result to the view model's shareLiveData. A local
 * file is used as it is; otherwise the remote image is first downloaded to a file.
 */
package app.image

import com.quaranix.messenger.android.feature.photo.PhotoDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import java.io.File

/**
 * Glide's submit().get() blocks until the file is ready and is refused on the main thread, so this
 * must run on a background dispatcher. postValue accepts calls from any thread.
 */
suspend fun loadShareImage(image: ImageSource, viewModel: PhotoDetailsViewModel) {
    val localUri = image.localUri
    val mimeType = image.originalMimeType

    // A local file keeps its recorded MIME type, or an empty string if it has none. A download
    // falls back to application/octet-stream instead.
    if (localUri != null) {
        viewModel.shareLiveData.postValue(
            ShareRequest(
                File(localUri),
                mimeType ?: ""
            )
        )
    } else {
        // Downloads the remote image to a file and waits for it
        viewModel.shareLiveData.postValue(image.downloadUrl.orEmpty().run {
            // A null downloadUrl becomes an empty string before it is resolved. A failed download
            // throws out of get, so nothing is posted. A null result posts null.
            viewModel.imageLoader.glide
                .asFile()
                .load(viewModel.imageLoader.imageUrlFormatter.resolveBaseUrl(this))
                .submit()
                .get()
                ?.run { ShareRequest(this, mimeType ?: "application/octet-stream") }
        })
    }
}
