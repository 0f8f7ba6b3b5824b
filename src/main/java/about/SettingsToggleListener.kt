/*
 * Reacts to a settings switch being toggled, with the integer action choosing the effect. Action 0
 * writes the crash-reporting choice to both the Firebase data service and shared preferences.
 * Action 1 stores the biometric unlock choice and, when it is turned on, shows a PasswordFragment
 * in the biometric authentication state. Any other action value does nothing.
 */
package about

import android.os.Bundle
import android.widget.CompoundButton
import app.biometric.SecurityFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment

/**
 * The target's type must match the action: 0 needs an AboutActivity, 1 a SecurityFragment, or the
 * cast throws.
 */
class SettingsToggleListener(private val target: Any, private val action: Int): CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    when(action) {
      0 -> {
        with((target as AboutActivity).viewModel) {
          firebaseDataService.setCrashlyticsEnabled(isChecked)
          sharedPrefsStorage.setCrashlyticsEnabled(isChecked)
        }
      }
      1 -> {
        with(target as SecurityFragment) {
          sharedPrefsStorage.isBiometricUnlockEnabled = isChecked
          // Turning biometric unlock off only clears the preference, and no screen is shown.
          if (isChecked) {
            val transaction = parentFragmentManager.beginTransaction()
            val fragment = PasswordFragment()
            val bundle = Bundle()
            bundle.putString("key_password_state", "AUTH_BIOMETRIC")
            fragment.arguments = bundle
            transaction.replace(R.id.container, fragment)
            // Adding the transaction to the back stack means pressing back removes the password
            // screen and restores the fragment that was in the container before.
            transaction.addToBackStack("")
            transaction.commit()
          }
        }
      }
    }
  }
}
