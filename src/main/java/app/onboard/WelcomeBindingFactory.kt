package app.onboard

import android.view.View
import app.databinding.OnboardingWelcomeBinding as FragmentOnBoardingWelcomeBinding

/**
 * Binds an already inflated view, so it can be handed to viewBinding as a plain function.
 */
internal object WelcomeBindingFactory : (@JvmSuppressWildcards View) -> FragmentOnBoardingWelcomeBinding {
    override fun invoke(view: View): FragmentOnBoardingWelcomeBinding = FragmentOnBoardingWelcomeBinding.bind(view)
}
