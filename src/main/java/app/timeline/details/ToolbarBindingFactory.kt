/*
 * Turns an inflated view into the detail screen toolbar binding, for use with view-binding
 * delegates.
 */
package app.timeline.details

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

internal object ToolbarBindingFactory : (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(view: View) = ViewDetailScreenToolbarBinding.bind(view)
}
