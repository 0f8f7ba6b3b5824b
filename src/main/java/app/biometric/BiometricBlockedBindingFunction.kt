/*
 * Wraps the generated binding's static bind call as a function object that turns an already
 * inflated View into that binding.
 */
package app.biometric

import android.view.View
import app.databinding.BiometricBlockedActivityBinding as ActivityBiometricBlockedBinding

object BiometricBlockedBindingFunction :
    Function1<View, ActivityBiometricBlockedBinding> {
    override fun invoke(p1: View): ActivityBiometricBlockedBinding =
        ActivityBiometricBlockedBinding.bind(p1)
}
