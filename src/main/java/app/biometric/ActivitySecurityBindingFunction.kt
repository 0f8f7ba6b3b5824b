/*
 * Adapts the generated security binding's bind call into a (View) -> binding function object.
 */
package app.biometric

import android.view.View
import app.databinding.SecurityBinding as ActivitySecurityBinding

object ActivitySecurityBindingFunction : (View) -> ActivitySecurityBinding {
    override fun invoke(p0: View): ActivitySecurityBinding {
        return ActivitySecurityBinding.bind(p0)
    }
}
