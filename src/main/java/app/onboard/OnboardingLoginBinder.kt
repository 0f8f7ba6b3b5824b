/*
 * Adapts the generated binding's bind call into a function from a root view to the login screen
 * binding.
 */
package app.onboard

import android.view.View
import app.databinding.OnBoardingLoginBinding

object OnboardingLoginBinder : (View) -> OnBoardingLoginBinding {
    public override fun invoke(p0: View): OnBoardingLoginBinding {
        return OnBoardingLoginBinding.bind(p0)
    }
}
