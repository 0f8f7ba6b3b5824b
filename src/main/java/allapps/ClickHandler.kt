/*
 * One click listener serves several screens: the constructor pairs a target object with an integer
 * id, and onClick casts the target to the type that id expects, then runs that screen's action.
 * Most ids lead to a back press on an activity or on a fragment's activity. Id 23 dismisses a
 * dialog, 5 animates a layout and 27 toggles a photo overlay. Any id not listed treats the target
 * as BiometricBlockedActivity, so a mismatched id and target fails with ClassCastException.
 */
package allapps

import android.view.View
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity
import app.documents.DocumentsAppFragment
import app.channel.ui.ChannelActivity
import app.channel.ui.TransitionSpec
import app.onboard.ChangePasswordFragment
import app.onboard.DomainInputFragment
import app.image.PhotoDetailsAdapter
import androidx.fragment.app.DialogFragment

class ClickHandler(
        private val target: Any,
        private val clickId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickId) {
            2 -> (target as DocumentsAppFragment).requireActivity().onBackPressed()
            4 -> (target as ChannelActivity).onBackPressed()
            5 -> (target as ExpandableImageButtonLayout).animateToState(TransitionSpec.FLOW_IN_LEFT)
            16 -> (target as HomepageActivity).onBackPressed()
            // If the fragment has no dialog at this point, the safe call makes the click do
            // nothing.
            23 -> (target as DialogFragment).dialog?.dismiss()
            24 -> (target as ChangePasswordFragment).requireActivity().onBackPressed()
            25 -> (target as DomainInputFragment).requireActivity().onBackPressed()
            27 -> (target as PhotoDetailsAdapter)
                    .apply {
                        with((onImageClickListener as PhotoDetailActivity).binding.overlay) {
                            // Only VISIBLE counts as shown, so an overlay that is INVISIBLE or
                            // GONE becomes VISIBLE.
                            visibility = if (visibility == View.VISIBLE) View.INVISIBLE
                            else View.VISIBLE
                        }
                    }

            else -> {
                val activity = target as BiometricBlockedActivity
                // Error code 2 closes every activity in the task; any other code routes to the
                // start destination first and then closes this activity.
                when (activity.viewModel.errorCode) {
                    2 -> activity.finishAffinity()
                    else -> activity.router.routeOnStart()
                            .also { activity.finish() }
                }
            }
        }
    }
}
