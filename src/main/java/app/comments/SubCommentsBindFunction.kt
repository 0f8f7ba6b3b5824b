/*
 * Binds an already inflated view to the sub-comments screen's view binding, as a one-argument
 * function for the fragment.
 */
package app.comments

import android.view.View

import app.databinding.SubCommentsFragmentBinding as FragmentSubCommentsBinding

class SubCommentsBindFunction : Function1<View, FragmentSubCommentsBinding> {
    override fun invoke(t: View): FragmentSubCommentsBinding {
        val fragmentSubCommentsBinding = FragmentSubCommentsBinding.bind(t)
        return fragmentSubCommentsBinding
    }

}
