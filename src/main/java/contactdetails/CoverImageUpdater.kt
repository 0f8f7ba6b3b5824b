/*
 * Returns, from an RxJava Function, the Single that updates the cover picture, and ignores the
 * value it receives. With shouldUpload false it gives Single.just(Unit). Otherwise a null or blank
 * imageUrl deletes the cover, and any other URL is uploaded as a FileUpload.
 */
package contactdetails

import app.content.FileUpload
import app.feed.ImageType
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Locale

/** Uploads the selected cover image, or deletes the cover when no image is set. */
class CoverImageUpdater(
    private val viewModel: ContactDetailsViewModel,
    private val shouldUpload: Boolean,
    private val imageUrl: String?
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        val result = if (shouldUpload) {
            val user = viewModel.sharedPrefsStorage.userId
            val interactor = viewModel.updateUserInteractor

            if (imageUrl.isNullOrBlank()) {
                // Lowercasing with Locale.US gives "cover" whatever the device locale is.
                interactor.api.deleteAvatarOrCover(user, "COVER".lowercase(Locale.US))
            } else {
                val fileUpload = FileUpload(
                    "COVERIMAGE",
                    imageUrl,
                    "",
                    null,
                    System.currentTimeMillis(),
                    true
                )
                interactor.uploadImage(ImageType.COVER, fileUpload, user)
            }
        } else Single.just(Unit)

        val apiScheduler = viewModel.apiScheduler
        // The Single is subscribed on apiScheduler; its static type is Any, so callers have to
        // cast it back.
        return result.subscribeOn(apiScheduler)
    }
}
