/*
 * Handles clicks on the login screen: kind 0 hides the keyboard and switches the screen state to
 * password reset, and any other kind runs the activity's back handling.
 */
package app.onboard

import android.view.View
import app.views.ViewUtils

class OnboardingClickListener(
    val fragment: OnboardingLoginFragment,
    val kind: Int,
) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                ViewUtils.hideKeyboard(view)
                this.fragment.getViewModel().screenState.value = OnboardingAction.RESET_PASSWORD
            }
            else -> this.fragment.requireActivity().onBackPressed()
        }
    }
}
