/*
 * Turns an inflated view into its comments fragment binding through the generated bind method.
 */
package app.news

import android.view.View
import app.databinding.CommentsFragmentBinding as FragmentCommentsBinding

object CommentsBindingFunction : (View) -> FragmentCommentsBinding {
    override operator fun invoke(view: View): FragmentCommentsBinding = FragmentCommentsBinding.bind(view)
}
