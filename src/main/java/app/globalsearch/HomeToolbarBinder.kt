/*
 * Binds an already inflated home toolbar view to its generated binding class.
 */
package app.globalsearch

import android.view.View
import app.databinding.ViewHomeToolbarBinding

object HomeToolbarBinder : (View) -> ViewHomeToolbarBinding {
    override fun invoke(rootView: View): ViewHomeToolbarBinding = ViewHomeToolbarBinding.bind(rootView)
}
