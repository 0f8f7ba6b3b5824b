package app.onboard

import android.view.View
import com.quaranix.messenger.android.databinding.FragmentOnBoardingWelcomeBinding

/**
 * Binds an already inflated view, so it can be handed to viewBinding as a plain function.
 */
internal object WelcomeBindingFactory : (@JvmSuppressWildcards View) -> FragmentOnBoardingWelcomeBinding {
    override fun invoke(view: View): FragmentOnBoardingWelcomeBinding = FragmentOnBoardingWelcomeBinding.bind(view)
}
