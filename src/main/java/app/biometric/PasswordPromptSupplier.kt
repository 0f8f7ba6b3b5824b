/*
 * Supplier whose result depends on kind. Kind 0 builds a BiometricPrompt.PromptInfo titled with
 * the app name. Any other value launches a coroutine on the fragment and returns Unit.
 */
package app.biometric

import androidx.biometric.BiometricPrompt
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import kotlinx.coroutines.launch

class PasswordPromptSupplier(
    private val fragment: PasswordFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> return BiometricPrompt.PromptInfo.Builder().apply {
                setTitle(fragment.getString(R.string.app_name))

                // The negative button offers the password only when the state is not
                // AUTH_BIOMETRIC and password fallback is not disabled; otherwise it reads cancel.
                val showUsePasswordOption =
                    fragment.passwordState != PasswordState.AUTH_BIOMETRIC &&
                            !fragment.viewModel.sharedPrefsStorage.isPasswordFallbackDisabled()
                val negativeBtnText = if (showUsePasswordOption)
                    fragment.getString(R.string.security_use_password)
                else
                    fragment.getString(R.string.shared_cancel)
                setNegativeButtonText(negativeBtnText)
            }.build()
            else -> {
                // launch does not wait, so invoke returns Unit before the coroutine finishes.
                fragment.launch {
                    PasswordLogoutCoroutine(fragment)
                }
                return Unit
            }
        }
    }
}
