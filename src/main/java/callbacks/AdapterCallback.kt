package callbacks

import channel.attachments.AttachmentsAdapter
import com.quaranix.messenger.android.io.persistence.data.ImageSource

/**
 * A tap on an image of the channel attachments grid: the screen opens the images at the tapped
 * index.
 */
class AdapterCallback(val adapter: AttachmentsAdapter, val kind: Int) : (List<ImageSource>, Int) -> Unit {
    override fun invoke(images: List<ImageSource>, index: Int) {
        adapter.onClickPhotoGallery.onItemsUpdated(index, images)
    }
}
