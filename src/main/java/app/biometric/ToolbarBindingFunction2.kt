/*
 * Same as ToolbarBindingFunction: a (View) -> toolbar binding function that delegates to the
 * generated bind.
 */
package app.biometric

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

object ToolbarBindingFunction2 : (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(p0: View): ViewDetailScreenToolbarBinding {
        return ViewDetailScreenToolbarBinding.bind(p0)
    }
}
