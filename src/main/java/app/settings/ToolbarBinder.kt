package app.settings

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

/**
 * Binds an already inflated toolbar view to its binding.
 */
object ToolbarBinder : (View) -> ViewDetailScreenToolbarBinding {

    override fun invoke(view: View) = ViewDetailScreenToolbarBinding.bind(view)
}
