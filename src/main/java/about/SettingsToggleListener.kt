package about

import android.os.Bundle
import android.widget.CompoundButton
import app.biometric.SecurityFragment
import app.di.ListenerAdapter
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.google.android.material.chip.Chip
import com.google.android.material.internal.CheckableGroup

/**
 * The target's type must match the action: 0 needs an AboutActivity, 1 a SecurityFragment and any
 * other value a Chip, or the cast throws.
 */
class SettingsToggleListener(private val target: Any, private val action: Int): CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    when(action) {
      0 -> {
        with((target as AboutActivity).viewModel) {
          // Crash reporting and the stored preference are updated together, so they keep the same
          // value.
          firebaseDataService.setCrashlyticsEnabled(isChecked)
          sharedPrefsStorage.setCrashlyticsEnabled(isChecked)
        }
      }
      1 -> {
        with(target as SecurityFragment) {
          sharedPrefsStorage.isBiometricUnlockEnabled = isChecked
          // Turning biometric unlock on opens the password screen in biometric mode, and Back
          // returns here; turning it off only saves the setting.
          if (isChecked) {
            val transaction = parentFragmentManager.beginTransaction()
            val fragment = PasswordFragment()
            val bundle = Bundle()
            bundle.putString("key_password_state", "AUTH_BIOMETRIC")
            fragment.arguments = bundle
            transaction.replace(R.id.container, fragment)
            transaction.addToBackStack("")
            transaction.commit()
          }
        }
      }
      else -> {
        (target as Chip).apply {
          // Lets the chip's group update its checked state first, then informs the chip's own listener.
          val internalListener = onCheckedChangeListenerInternal
          if (internalListener != null) {
            // The group is taken from the chip's internal listener, so that listener must be a
            // ListenerAdapter around a CheckableGroup.
            val group = (internalListener as ListenerAdapter).target as CheckableGroup<Chip>
            if (if (isChecked) group.checkInternal(this) else group.uncheckInternal(this, group.selectionRequired)) {
              (internalListener.target as CheckableGroup<Chip>).onCheckedStateChanged()
            }
          }
          // The chip's own listener is called even when the chip has no internal listener.
          onCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
        }
      }
    }
  }
}
