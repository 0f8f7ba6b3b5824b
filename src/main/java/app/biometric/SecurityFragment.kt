/*
 * Sets up a settings screen with two password rows and a biometric switch once its view exists. A
 * stored app lock timeout preference decides the on/off label of the second row and whether the
 * first row shows. The second row is also hidden whenever restriction app lock is set. Each row
 * opens the password screen through PasswordFragmentOpenListener with its own kind, and the switch
 * reports changes through SettingsToggleListener.
 */
package app.biometric

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.fragment.app.viewModels
import allapps.HiltFragmentBase
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.settings.password.SecurityViewModel
import about.SettingsToggleListener
import app.db.migration.SharedPrefsStorage
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SecurityFragment : HiltFragmentBase(R.layout.fragment_security, 29) {

    private val binding by viewBinding(SecurityBindingFunction)

    val viewModel: SecurityViewModel by viewModels()

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val i = binding
        i.secondItem.mHeadline.text = context?.getString(
            if (viewModel.appLockTimeOutDelegate.hasStoredPreference()) {
                R.string.security_turn_passcode_off_button
            } else {
                R.string.security_turn_passcode_on_button
            }
        )

        i.secondItem.mDescription.visibility = View.GONE
        // The two rows build the same listener type, with kind 0 here and kind 1 for the
        // change-passcode row.
        i.secondItem.rootView.setOnClickListener(PasswordFragmentOpenListener(this, 0))
        if (sharedPrefsStorage.isRestrictionAppLock)
            i.secondItem.rootView.visibility = View.GONE


        i.firstItem.mHeadline.text = context?.getString(R.string.security_change_passcode_button)
        i.firstItem.mDescription.visibility = View.GONE
        i.firstItem.rootView.setOnClickListener(PasswordFragmentOpenListener(this, 1))
        // The change-passcode row is shown only when a preference is stored, matching the turn-off
        // label chosen for the second row.
        i.firstItem.rootView.visibility = if (viewModel.appLockTimeOutDelegate.hasStoredPreference())
            View.VISIBLE
        else
            View.GONE

        i.titleText.visibility = getBiometricButtonVisibility()
        i.securitySwitch.apply {
            visibility = getBiometricButtonVisibility()
            // The checked state is restored before the listener is attached, so restoring it does
            // not fire SettingsToggleListener.
            isChecked = sharedPrefsStorage.isBiometricUnlockEnabled
            setOnCheckedChangeListener(SettingsToggleListener(this@SecurityFragment, 1))
        }
    }

    /**
     * Returns GONE when the fragment has no activity. Otherwise it returns VISIBLE only if a
     * preference is stored, the biometric check passes and the view model allows biometrics.
     * Because the condition short-circuits, canAuthenticate runs only when a preference is stored.
     */
    private fun getBiometricButtonVisibility(): Int {
        return activity?.let { context ->
            // Biometrics count as usable when strong authentication works or only lacks an enrolment
            val enabled = viewModel.appLockTimeOutDelegate.hasStoredPreference()
                    && BiometricManager.from(context)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .let {
                    it == BiometricManager.BIOMETRIC_SUCCESS
                            || it == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                }
                    && viewModel.isBiometricsAllowed
            if (enabled) View.VISIBLE else View.GONE
        } ?: View.GONE
    }
}
