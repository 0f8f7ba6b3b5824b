/*
 * Reacts to one untyped callback value chosen by a fixed index. With an SsoMode, it either
 * refreshes custom translations or restarts onboarding in a fresh task. Otherwise it shows the
 * value as a long toast.
 */
package app.feature.onboard

import android.content.Intent
import android.widget.Toast
import app.api.TranslationsRepositoryImpl
import app.content.actions.IntentNavigator
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity
import unnamed.SwitchLambda

// index 0 handles the SSO result mode, any other index shows a toast for a string resource id
class SsoCallbackHandler(val activity: ReceiveSsoCallbackActivity, val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            // A null mode, or any mode other than the two listed, falls to the empty branch and
            // does nothing; a non-SsoMode value makes the cast throw.
            0 -> when (value as SsoMode?) {
                // The repository is cast to its implementation to reach updateCustomTranslations,
                // with SwitchLambda handed in as the () -> Unit argument.
                SsoMode.SWITCH -> (activity.viewModel.translationsRepository as TranslationsRepositoryImpl).updateCustomTranslations(activity.resources, SwitchLambda(activity, 23) as () -> Unit)
                SsoMode.SAME -> {
                    val navigator: IntentNavigator = activity.host
                    val intent = Intent(navigator.activity, OnBoardingActivity::class.java)
                    // CLEAR_TASK only works together with NEW_TASK; the pair removes the current
                    // task's activities so OnBoardingActivity starts as the new root.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    navigator.startActivity(intent)
                }
                else -> {}
            }
            else -> (Toast.makeText(activity, value as Int, Toast.LENGTH_LONG)).show()
        }
    }

}
