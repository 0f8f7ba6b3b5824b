/*
 * Function object that binds an inflated View to the generated security fragment binding, for use
 * by view-binding delegates.
 */
package app.biometric

import android.view.View
import app.databinding.FragmentSecurityBinding

object SecurityBindingFunction : (View) -> FragmentSecurityBinding {
    override fun invoke(p1: View): FragmentSecurityBinding = FragmentSecurityBinding.bind(p1)
}
