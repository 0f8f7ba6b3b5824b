/*
 * Handles clicks on settings rows, with the constructor's action code choosing the effect:
 * finishing the activity, opening the system notification settings, opening SecurityActivity, or
 * posting a SettingsScreen value to the view model's currentScreen. SettingsEventHandler creates
 * one with code 1 for the security row, and any code outside 0 to 4 falls through to the
 * CONTENT_LANGUAGE screen.
 */
package app.settings

import android.content.Intent
import android.view.View
import com.quaranix.messenger.android.feature.settings.SettingsActivity
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity

class SettingsClickListener constructor(
    private val activity: SettingsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                run {
                    val navigator = activity.host
                    val applicationInfo = activity.applicationInfo
                    val intent =
                        Intent().apply {
                            // Inside apply, action resolves to Intent.action, so this sets the
                            // intent's action and leaves the listener's action code untouched.
                            action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            // Both the app_package/app_uid extras and
                            // android.provider.extra.APP_PACKAGE are supplied so the system
                            // settings screen can find the app on older and newer Android
                            // releases; the uid comes from this activity's applicationInfo.
                            putExtra("app_package", "com.quaranix.geiger.engage.android")
                            putExtra("app_uid", applicationInfo.uid)
                            putExtra(
                                "android.provider.extra.APP_PACKAGE",
                                "com.quaranix.geiger.engage.android"
                            )
                        }
                    navigator.activity.startActivity(intent)
                }
            }
            2 ->
                run {
                    val navigator = activity.host
                    // An empty stored lock password gives key_force_unlock false, and any
                    // non-empty value gives true.
                    val hasPassword = activity.sharedPrefsStorage.encryptedLockPassword.isNotEmpty()
                    val intent = Intent(navigator.activity, SecurityActivity::class.java)
                        .apply { putExtra("key_force_unlock", hasPassword) }
                    navigator.startIntent(intent)
                }
            0 -> run { activity.finish() }
            // postValue delivers asynchronously on the main thread, so observers of currentScreen
            // see the new screen after this click handler returns.
            3 -> run { activity.viewModel.currentScreen.postValue(SettingsScreen.FEEDBACK) }
            4 -> run { activity.viewModel.currentScreen.postValue(SettingsScreen.LICENSES) }
            else -> run { activity.viewModel.currentScreen.postValue(SettingsScreen.CONTENT_LANGUAGE) }
        }
    }
}
