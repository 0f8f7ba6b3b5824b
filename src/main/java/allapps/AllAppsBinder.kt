/*
 * Turns an already inflated all-apps fragment view into its generated binding.
 */
package allapps

import android.view.View
import app.databinding.AllAppsFragmentBinding as FragmentAllAppsBinding

class AllAppsBinder : ( View) -> FragmentAllAppsBinding {
    override fun invoke(view: View): FragmentAllAppsBinding = FragmentAllAppsBinding.bind(view)
}
