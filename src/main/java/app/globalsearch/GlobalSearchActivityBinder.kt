/*
 * Turns an already inflated root view into its global search activity binding, callable as a
 * function.
 */
package app.globalsearch

import android.view.View
import app.databinding.GlobalSearchActivityBinding as ActivityGlobalSearchBinding

object GlobalSearchActivityBinder : (View) -> ActivityGlobalSearchBinding {
    override fun invoke(rootView: View): ActivityGlobalSearchBinding =
        ActivityGlobalSearchBinding.bind(rootView)
}
