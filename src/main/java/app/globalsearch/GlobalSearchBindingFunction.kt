/*
 * Turns a fragment's inflated view into its FragmentGlobalSearchBinding by calling the generated
 * bind function.
 */
package app.globalsearch

import android.view.View
import app.databinding.FragmentGlobalSearchBinding

object GlobalSearchBindingFunction : (View) -> FragmentGlobalSearchBinding  {

    override fun invoke(p1: View): FragmentGlobalSearchBinding {
        return FragmentGlobalSearchBinding.bind(p1)
    }
}
