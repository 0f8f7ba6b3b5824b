/*
 * A function object that binds an existing view to the detail-screen toolbar binding, which is
 * imported under an alias.
 */
package app.bookmark

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

object ToolbarBinder : (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(view: View) = ViewDetailScreenToolbarBinding.bind(view)
}
