/*
 * Binds an already inflated view to OnboardingWelcomeBinding for the viewBinding delegate.
 */
package app.onboard

import android.view.View
import app.databinding.OnboardingWelcomeBinding

internal object WelcomeBindingFactory : (@JvmSuppressWildcards View) -> OnboardingWelcomeBinding {
    override fun invoke(view: View): OnboardingWelcomeBinding = OnboardingWelcomeBinding.bind(view)
}
