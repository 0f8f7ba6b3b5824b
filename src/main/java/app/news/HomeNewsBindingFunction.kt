/*
 * Turns an inflated view into its home news fragment binding through the generated bind method.
 */
package app.news

import android.view.View
import app.databinding.HomeNewsFragmentBinding as FragmentHomeNewsBinding

object HomeNewsBindingFunction : (View) -> FragmentHomeNewsBinding {
    override operator fun invoke(view: View): FragmentHomeNewsBinding = FragmentHomeNewsBinding.bind(view)
}
