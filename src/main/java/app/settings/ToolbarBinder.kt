/*
 * Binds an already inflated view to the detail screen toolbar binding, as a function object.
 */
package app.settings

import android.view.View
import app.databinding.DetailScreenToolbarBinding

object ToolbarBinder : (View) -> DetailScreenToolbarBinding {

    override fun invoke(view: View) = DetailScreenToolbarBinding.bind(view)
}
