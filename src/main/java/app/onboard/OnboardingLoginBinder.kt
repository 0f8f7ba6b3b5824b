package app.onboard

import android.view.View
import app.databinding.OnBoardingLoginBinding as FragmentOnBoardingLoginBinding

/**
 * Attaches the onboarding login binding to an existing inflated view. It does not inflate a new
 * one.
 */
object OnboardingLoginBinder : (View) -> FragmentOnBoardingLoginBinding {
    public override fun invoke(p0: View): FragmentOnBoardingLoginBinding {
        return FragmentOnBoardingLoginBinding.bind(p0)
    }
}
