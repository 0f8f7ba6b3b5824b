/*
 * Handles clicks on the password settings screen, with _dispatchId choosing what happens. Id 0
 * starts biometric authentication. Id 1 opens a complexity bottom sheet whose arguments carry the
 * current complexity name and the restricted complexity from shared preferences. It then gives the
 * sheet a second listener with id 2. That listener, like any id other than 0 or 1, maps the
 * clicked option's view id to a PasswordStrength and posts it to the view model.
 */
package app.biometric

import android.os.Bundle
import android.view.View
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment

class PasswordClickListener(@JvmField val fragment: PasswordFragment, @JvmField val _dispatchId: Int) : View.OnClickListener {

    override fun onClick(inst: View) {
        when (_dispatchId) {
            0 -> fragment.tryBiometricAuth()
            1 -> {
                val fragmentManager = fragment.fragmentManager
                val passwordType = fragment.passwordComplexity.name
                val passwordComplexity = fragment.sharedPrefsStorage.restrictionAppPasswordComplexity
                val options = ComplexityBottomSheetFragment()
                val sheetArgs = Bundle(2)
                sheetArgs.putString("key_password_complexity", passwordType)
                sheetArgs.putString(
                    "key_restriction_password_complexity",
                    passwordComplexity,
                )
                options.arguments = sheetArgs
                // Throws if the fragment has no fragment manager, for example once it is detached.
                val manager = fragmentManager!!
                val listener = PasswordClickListener(fragment, 2)
                options.show(manager, "LockOptionsBottomSheet")
                options.externalClickListener = listener
            }
            else -> fragment.viewModel.passwordComplexity.postValue(
                when (inst.id) {
                    // Any unrecognised view id also yields LOW, the same value as the four-digit
                    // PIN.
                    R.id.bottomSheetAppLockPin4Digits -> PasswordStrength.LOW
                    R.id.bottomSheetAppLockPin6Digits -> PasswordStrength.MEDIUM
                    R.id.bottomSheetAppLockPinAlphaNumeric -> PasswordStrength.HIGH
                    else -> PasswordStrength.LOW
                },
            )
        }
    }
}
