/*
 * Hosts onboarding by turning view model state into screens. screenState, matched by its string
 * form against fixed names and OnboardingAction names, either swaps the step fragment in the
 * container or opens another activity; a value that matches nothing does nothing. appState sets
 * the title on the introduction screens or moves on to home, the enforced-update screen or the
 * privacy policy in a browser. The reset-password action reads the name from the fragment in the
 * container cast to OnboardingLoginFragment, so it works only while that fragment is shown.
 */
package com.quaranix.messenger.android.feature.onboard

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivityOnBoardingBinding
import dagger.hilt.android.AndroidEntryPoint
import app.db.migration.SharedPrefsStorage
import allapps.GeneratedActivityBase
import androidx.fragment.app.Fragment
import app.onboard.ChangePasswordFragment
import app.onboard.DomainInputFragment
import app.onboard.AppStateType
import app.onboard.OnboardingAction
import app.onboard.OnboardingLoginFragment
import app.onboard.WelcomeFragment
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity
import javax.inject.Inject
import unnamed.SwitchLambda

@AndroidEntryPoint
class OnBoardingActivity : GeneratedActivityBase(R.layout.activity_on_boarding, 28) {

    override fun canShowAppLock(): Boolean = false

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    private val binding: ActivityOnBoardingBinding by viewBinding(ActivityOnBoardingBinding::bind)

    /**
     * The view model is scoped to this activity, so the onboarding state survives configuration
     * changes.
     */
    private val viewModel: OnboardingViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The when has no else branch, so signUpFragData, or a state that matches none of these
        // names, leaves the screen unchanged.
        viewModel.screenState.observe(this) { content ->
            when(content.toString()){
                "signUpFragData" -> {}
                "signInFragData" -> {
                    launchActivity<WebLoginActivity>()
                    // Finishing right after the launch keeps onboarding off the back stack behind
                    // the web login.
                    finish()
                }
                OnboardingAction.WELCOME.name -> showStep(WelcomeFragment())
                OnboardingAction.DOMAIN.name -> showStep(DomainInputFragment())
                OnboardingAction.USERNAME_PASSWORD.name -> showStep(OnboardingLoginFragment())
                OnboardingAction.ENFORCE_PASSWORD_CHANGE.name -> showStep(ChangePasswordFragment())
                // Unlike the web sign-in, this branch does not finish the activity.
                OnboardingAction.AGREE_TOU.name -> launchActivity<AcceptTermsActivity>()
                // the sign-in's binding names are crossed: passwordInput is the user name field
                OnboardingAction.RESET_PASSWORD.name -> viewModel.resetPassword(
                    (supportFragmentManager.findFragmentById(binding.container.id) as OnboardingLoginFragment).binding.passwordInput.text ?: "") { sent ->
                    Toast.makeText(this, if (sent) R.string.auth_reset_password_sent else R.string.auth_login_invalid_credentials_error, Toast.LENGTH_LONG).show()
                }
                // With no provider selected, the safe call passes null to openWebLogin.
                OnboardingAction.WEB_LOGIN.name ->
                    host.openWebLogin(viewModel.selectedAuthProvider.value?.toLoginUrl(this, sharedPrefsStorage.domain))
            }
        }

        viewModel.appState.observe(this) { content ->

            when(content){
                is AppScreenState.Navigation -> {
                    when(content.currentScreen){
                        AppScreenState.OnboardingScreens.Onboarding1 -> setTitle(ProductDesign.IntroductionTrendsMgmtAccessToolColor.xmlColor)
                        AppScreenState.OnboardingScreens.Onboarding2 -> setTitle(ProductDesign.IntroductionKeyResultColor.xmlColor)
                        AppScreenState.OnboardingScreens.Onboarding3 -> setTitle(ProductDesign.IntroductionCommunicateColor.xmlColor)
                        else -> ContextCompat
                                .getColor(this, R.color.colorBackground)
                    }
                }
                // Signed in: home in a fresh task (SwitchLambda 19); an update the server enforces: its screen.
                AppStateType.HOME -> SwitchLambda(this, 19)()
                AppStateType.APP_UPDATE -> host.openEnforceAppUpdate()
                // The URL comes from a string resource, and openInBrowser is called without
                // finishing the activity.
                AppStateType.PRIVACY_POLICY -> host.openInBrowser(getString(R.string.privacy_policy_url))
                else -> null
            }

        }

        viewModel.loadingState.observe(this) { loadingState ->
        }
        viewModel.errorMessage.observe(this) { errorMessage ->
        }

    }

    /** The navigator under the name SwitchLambda 19 reads. */
    val intentNavigator get() = host

    /**
     * replace is used without addToBackStack, so back leaves the activity instead of returning to
     * the previous step, and commit() applies the change asynchronously.
     */
    private fun showStep(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(binding.container.id, fragment).commit()
    }

}
