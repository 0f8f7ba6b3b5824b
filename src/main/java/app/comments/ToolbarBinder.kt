/*
 * Wraps an existing toolbar view in its generated view binding, usable as a plain function.
 */
package app.comments

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

object ToolbarBinder : (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(view: View) = ViewDetailScreenToolbarBinding.bind(view)
}
