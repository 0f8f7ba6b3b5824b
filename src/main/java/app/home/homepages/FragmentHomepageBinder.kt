/*
 * Function object that binds an already inflated view to the homepage fragment's view binding.
 */
package app.home.homepages

import android.view.View
import app.databinding.HomepageFragmentBinding as FragmentHomepageBinding

internal object FragmentHomepageBinder : (View) -> FragmentHomepageBinding {
	override fun invoke(view: View): FragmentHomepageBinding = FragmentHomepageBinding.bind(view)
}
