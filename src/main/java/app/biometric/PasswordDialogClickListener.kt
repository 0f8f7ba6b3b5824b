/*
 * Handles dialog button presses for the password screen, with _dispatchId choosing the action. Id
 * 0 confirms the biometric dialog and closes it. Id 1 builds a settings intent for enrolling
 * biometrics that suits the OS level, turns on biometric unlock if it is off, and launches the
 * intent through the fragment's result launcher. Any other id logs out, or only clears the session
 * when no user is logged in. It also refreshes the messaging token and builds success and error
 * callbacks for the result, which are tied to the view model's disposables.
 */
package app.biometric

import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.provider.Settings
import app.diagnostics.AppUtils
import app.home.homepages.HomepageDependencyProvider
import app.main.ConsumerLambda
import app.timeline.InvokeLambda
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.google.firebase.messaging.FirebaseMessaging

class PasswordDialogClickListener(@JvmField val fragment: PasswordFragment, @JvmField val _dispatchId: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (_dispatchId) {
            0 -> {
                fragment.onBiometricDialogConfirmed()
                dialog.dismiss()
            }
            1 -> {
                // For example, SDK 30 asks for strong-biometric enrollment, SDK 29 opens
                // fingerprint enrollment and SDK 27 opens the security settings.
                val intent = if (Build.VERSION.SDK_INT >= 30) {
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                        .putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            BiometricManager.Authenticators.BIOMETRIC_STRONG,
                        )
                } else if (Build.VERSION.SDK_INT >= 28) {
                    Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                } else {
                    Intent(Settings.ACTION_SECURITY_SETTINGS)
                }
                // Biometric unlock is enabled before the settings screen opens, and only when it
                // is off, so an already enabled setting is left alone.
                if (!fragment.viewModel.sharedPrefsStorage.isBiometricUnlockEnabled) {
                    fragment.viewModel.enableBiometric()
                }
                // If no installed activity resolves the chosen intent, the general settings screen
                // is launched instead.
                if (intent.resolveActivity(fragment.J0().packageManager) != null) {
                    fragment.activityResultLauncher.a(intent)
                } else {
                    fragment.activityResultLauncher.a(Intent(Settings.ACTION_SETTINGS))
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                val onLogOut = PasswordFragmentAction(fragment, 1)
                val sharedPrefsStorage = viewModel.sharedPrefsStorage
                val loggedIn = sharedPrefsStorage.isLoggedIn
                val logoutUseCase = viewModel.logoutUseCase
                // Logged-in users get the full logout. Otherwise only the local session is cleared
                // and an already-completed Single is used, so both branches produce a Single for
                // the same callbacks.
                val logout = if (loggedIn) {
                    logoutUseCase.logout(
                        true,
                    )
                } else {
                    logoutUseCase.clearSession(false, true)
                    io.reactivex.Single.just(Unit)
                }
                AppUtils.refreshFcmToken(
                    FirebaseMessaging.getInstance(),
                    sharedPrefsStorage,
                    HomepageDependencyProvider(13),
                )
                // The success path wraps PasswordFragmentAction with id 1, and failures go to the
                // view model's error handler.
                val onSuccess = ConsumerLambda(10, InvokeLambda(onLogOut, 2))
                val onError = ConsumerLambda(11, viewModel.errorHandler::handleError)
                val disposable = hp.j_2(2, onSuccess, onError)
                logout.e(disposable)
                r6.j_2.M(viewModel.disposables, disposable)
            }
        }
    }
}
