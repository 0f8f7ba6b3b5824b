/*
 * Wraps FragmentOnBoardingDomainInputBinding.bind as a function object for DomainInputFragment's
 * viewBinding delegate.
 */
package app.onboard

import android.view.View
import app.databinding.FragmentOnBoardingDomainInputBinding

object DomainInputBinder : (View) -> FragmentOnBoardingDomainInputBinding {
    override fun invoke(view: View): FragmentOnBoardingDomainInputBinding {
        return FragmentOnBoardingDomainInputBinding.bind(view)
    }
}
