/*
 * Builds the deferred network step for saving an avatar and ignores the value it is invoked with.
 * With uploading enabled, a non-blank image path is uploaded as an avatar image for the stored
 * user id, while a null or blank path requests deletion of the avatar instead. The chosen Single
 * only declares subscribeOn the view model's API scheduler, so its work runs there once someone
 * subscribes.
 */
package contactdetails

import app.content.FileUpload
import io.reactivex.Single
import app.feed.ImageType
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import java.util.Locale

/**
 * Returns a Single: an avatar upload, an avatar delete, or an immediate Unit, depending on
 * the flags.
 */
class AvatarUploadAction(
    private val viewModel: ContactDetailsViewModel,
    private val uploadAvatar: Boolean,
    private val imageUrl: String?
) : Function1<Any, Any?> {

    override operator fun invoke(value: Any): Any? {
        val updateResult: Single<*>
        if (uploadAvatar) {
            val userId = viewModel.sharedPrefsStorage.userId
            val uploadResult: Single<*>
            val uploadFactory = viewModel.uploadFactory
            if (imageUrl != null && imageUrl.isNotBlank()) {
                val upload = FileUpload(
                    "AVATARIMAGE",
                    imageUrl,
                    "",
                    null,
                    System.currentTimeMillis(),
                    true
                )
                uploadResult = uploadFactory.uploadImage(
                    ImageType.AVATAR, upload, userId
                )
            } else {
                // Locale.US makes the lowercased type name the same whatever the device locale is.
                uploadResult = uploadFactory.api
                    .deleteAvatarOrCover(userId, ImageType.AVATAR.name.lowercase(Locale.US))
            }

            updateResult = uploadResult
        } else {
            updateResult = Single.just(Unit)
        }
        return updateResult.subscribeOn(viewModel.apiScheduler)
    }
}
