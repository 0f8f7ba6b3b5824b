package contactdetails

import app.content.Channel
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

/** Callbacks of the contact detail activity, selected by [type]. */
class ContactDetailsObserver(
    private val activity: ContactDetailsActivity,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            // Update the profile image
            0 -> {
                // Only the avatar of the shown user is replaced; a null value is passed on as it
                // is.
                activity.imageLoader.bindContact(
                    activity.profileUser.copy(
                        avatar = p1 as String?
                    ),
                    activity.binding.avatarInclude.avatarImage,
                    activity.binding.avatarInclude.avatarInitials
                )
            }

            1 -> {
                com.bumptech.glide.UiHelpers.showToast(activity, p1 as Int)
            }

            2 -> {
                // Null leaves the tracker unchanged; any non-null value other than true hides it.
                if (p1 == true) activity.usageTracker.show()
                else if (p1 != null) activity.usageTracker.hide()
            }

            else -> {
                // A null channel opens nothing.
                if (p1 == null) {
                    return
                }
                val host = activity.host

                val extras = activity.intent.extras
                // The flag defaults to true when the extra or the whole extras bundle is absent.
                val recreateHomeActivity = extras?.getBoolean("recreateHomeActivity", true) ?: true

                host.openChannel(p1 as Channel, recreateHomeActivity)
            }
        }
    }
}
