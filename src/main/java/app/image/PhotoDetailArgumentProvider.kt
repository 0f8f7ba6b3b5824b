/*
 * Supplies one of three values for the photo detail screen, chosen by kind: the image list from
 * the launching intent, the index of the selected image, or a newly built pager adapter.
 */
package app.image

import app.core.PreviewUrlBuilder
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import image.loader.ContactImageLoader

class PhotoDetailArgumentProvider(activity: PhotoDetailActivity, private val kind: Int) : Function0<Any?> {
    private val activity = activity

    override fun invoke(): Any? {
        // Kind 1 gives 0 when the intent has no extras. getInt also returns 0 when the key is
        // absent.
        when (kind) {
            0 -> {
                return (activity.intent.extras?.getSerializable("imageList")) as ArrayList<ImageSource>
            }

            1 -> {
                return activity.intent.extras?.getInt("selected_image_index") ?: 0
            }

            else -> {
                // Every kind other than 0 and 1 builds a new adapter from the screen's component
                // providers, with the activity set as the click listener. Each call makes a
                // separate adapter.
                val holder = activity.storageComponentHolder
                val scope = holder.scope
                return PhotoDetailsAdapter(
                    imageLoader = (scope.component.contactImageLoaderProvider.get() as ContactImageLoader),
                    attachmentsImageUrlFormatter = (scope.component.urlFormatterProvider.get() as PreviewUrlBuilder),
                    onImageClickListener = activity
                )
            }
        }
    }
}
