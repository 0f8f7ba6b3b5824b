package app.pages.model

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

/**
 * Binding function for the detail toolbar, usable where a (View) -> binding lambda is expected.
 */
object ViewDetailScreenToolbarBindingFunction : (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(p0: View): ViewDetailScreenToolbarBinding = ViewDetailScreenToolbarBinding.bind(p0)
}
