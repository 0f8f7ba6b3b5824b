/*
 * Takes a message string for the photo detail screen and shows it to the user as a toast, with
 * what follows chosen by kind.
 */
package app.image

import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity

class PhotoLoadHandler(activity: PhotoDetailActivity, private val kind: Int) : Function1<String, Unit> {
    private val activity = activity

    override fun invoke(value: String) {
        when (kind) {
            // Kind 0 also closes the screen after handing over the message
            0 -> {
                com.bumptech.glide.UiHelpers.showToast(activity, value)
                activity.finish()
            }

            else -> {
                // Any kind other than 0 shows the message and leaves the screen open.
                com.bumptech.glide.UiHelpers.showToast(activity, value)
            }
        }
    }
}
