/*
 * Wraps the detail-screen toolbar binding's bind call as a reusable (View) -> binding function
 * object.
 */
package app.biometric

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

object ToolbarBindingFunction : (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(p0: View): ViewDetailScreenToolbarBinding {
        return ViewDetailScreenToolbarBinding.bind(p0)
    }
}
