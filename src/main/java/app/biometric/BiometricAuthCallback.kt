/*
 * Reacts to BiometricPrompt outcomes for a PasswordFragment. It reads and writes the fragment's
 * shared-preferences biometric flag and routes to the fragment's dialogs or unlock step. Errors
 * branch on the view model's new-biometrics flag. When that flag is on, an options dialog gets a
 * reason code. When it is off, the password state and the stored flag choose between restarting
 * SecurityActivity, a password dialog or nothing. Success stores the flag and then finishes the
 * unlock, and every UI step is launched on fragment.uiDispatcher.
 */
package app.biometric

import android.content.Intent
import app.logging.Logger
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.launch

class BiometricAuthCallback(
    private val fragment: PasswordFragment,
    private val unlockOnSuccess: Boolean,
    private val allowFallback: Boolean
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        Logger.instance.log("BIOMETRIC Authentication Error $errString")

        val isNewBiometricsEnabled = fragment.viewModel.newBiometricsFlag.isEnabled()
        if (isNewBiometricsEnabled) {
            // Error codes 7 and 9 get their own values; every other code passes 0
            val reason = when (errorCode) {
                7 -> 1
                9 -> 2
                else -> 0
            }
            fragment.launch(fragment.uiDispatcher) { fragment.showAuthenticationOptionsDialog(reason) }
        } else {
            // Old path with a stored success: the flag is cleared, SecurityActivity is started
            // with key_force_unlock false, and the current activity is finished.
            if (fragment.passwordState == PasswordState.AUTH_BIOMETRIC && fragment.sharedPrefsStorage.isBiometricAuthenticated()) {
                fragment.sharedPrefsStorage.setBiometricAuthenticated(false)
                
                val navigator = fragment.navigator()
                val intent = Intent(navigator.activity, SecurityActivity::class.java)
                intent.putExtra("key_force_unlock", false)
                navigator.startActivity(intent)

                fragment.activity?.finish()

            } else if (fragment.passwordState == PasswordState.AUTH_BIOMETRIC || allowFallback) {
                // Reached when the state is AUTH_BIOMETRIC with no stored success, or when
                // fallback is allowed; if neither holds, the error is only logged.
                fragment.launch(fragment.uiDispatcher) { fragment.showPasswordDialog(unlockOnSuccess) }
            }
        }
    }

    /**
     * A rejected attempt only logs here; no flag, dialog or navigation changes.
     */
    override fun onAuthenticationFailed() {
        Logger.instance.log("BIOMETRIC Authentication Failed")
    }

    /**
     * On success the flag is stored before syncing, so the stored state already says authenticated
     * when the unlock finishes.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Logger.instance.log("BIOMETRIC Authentication Success")
        fragment.sharedPrefsStorage.setBiometricAuthenticated(true)

        // unlockOnSuccess is passed on unchanged, just as in the password dialog path.
        fragment.launch(fragment.uiDispatcher) { fragment.finishUnlock(unlockOnSuccess) }
    }
}
