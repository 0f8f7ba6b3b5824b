package contactdetails

import app.feed.ImageType
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

/**
 * The contact screen's profile images: the chosen type's image is cached under the contact's id and shown
 * (AvatarUpdater's and CoverUpdater's body).
 */
class ImagePickerManager(private val activity: ContactDetailsActivity) {

    enum class EditSourceType { GALLERY }

    fun selectImageOfType(type: ImageType, source: EditSourceType) = with(activity) {
        val url = if (type == ImageType.AVATAR) profileUser.avatar else profileUser.cover
        host.showImageFile(imageLoader.cacheFile(url, profileUser.id, type.name))
    }
}
