/*
 * Binds an already inflated toolbar root View to DetailScreenToolbarBinding, exposed as a
 * function.
 */
package app.pages.model

import android.view.View
import app.databinding.DetailScreenToolbarBinding

object ViewDetailScreenToolbarBindingFunction : (View) -> DetailScreenToolbarBinding {
    override fun invoke(p0: View): DetailScreenToolbarBinding = DetailScreenToolbarBinding.bind(p0)
}
