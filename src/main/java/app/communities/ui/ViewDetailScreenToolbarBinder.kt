/*
 * Binds an inflated view to the detail screen toolbar binding, imported under a view-style alias,
 * as a View-to-binding function.
 */
package app.communities.ui

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

internal object ViewDetailScreenToolbarBinder : (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(view: View) = ViewDetailScreenToolbarBinding.bind(view)
}
