/*
 * Exposes DetailScreenToolbarBinding.bind, imported under an alias, as a (View) -> binding
 * function object.
 */
package app.activity

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

object ToolbarBindingFunction : (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(p1: View): ViewDetailScreenToolbarBinding = ViewDetailScreenToolbarBinding.bind(p1)
}
