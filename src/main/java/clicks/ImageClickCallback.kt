package clicks

import app.widget.holder.MediaWidgetViewHolder
import com.quaranix.messenger.android.io.persistence.data.ImageSource

/**
 * A tap on an image of a media widget's grid: opens the photo viewer at the tapped image.
 */
class ImageClickCallback(val kind: Int, val host: MediaWidgetViewHolder, val selectedItems: List<*>) : (List<ImageSource>, Int) -> Unit {
    override fun invoke(images: List<ImageSource>, index: Int) {
        host.navigator.openMedia(index, images)
    }
}
