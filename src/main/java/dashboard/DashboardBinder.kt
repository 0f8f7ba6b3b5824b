/*
 * Function object that binds an already inflated dashboard View to its generated view binding.
 */
package dashboard

import android.view.View

import app.databinding.DashboardBinding as FragmentDashboardBinding

class DashboardBinder : (View) -> FragmentDashboardBinding {
    override fun invoke(p0: View): FragmentDashboardBinding = FragmentDashboardBinding.bind(p0)
}
