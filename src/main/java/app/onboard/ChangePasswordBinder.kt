/*
 * Wraps FragmentOnBoardingChangePasswordBinding.bind as a function object, which
 * ChangePasswordFragment passes to its viewBinding delegate.
 */
package app.onboard

import android.view.View
import app.databinding.FragmentOnBoardingChangePasswordBinding

object ChangePasswordBinder : (View) -> FragmentOnBoardingChangePasswordBinding {
    override fun invoke(view: View): FragmentOnBoardingChangePasswordBinding {
        return FragmentOnBoardingChangePasswordBinding.bind(view)
    }
}
