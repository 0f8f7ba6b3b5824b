/*
 * Binds an inflated view to the community info binding, imported under a fragment-style alias, for
 * the fragment's view-binding delegate.
 */
package app.communities.ui

import android.view.View
import app.databinding.CommunityInfoBinding as FragmentCommunityInfoBinding

internal object CommunityInfoBinder : (View) -> FragmentCommunityInfoBinding {
    override fun invoke(view: View): FragmentCommunityInfoBinding {
        return FragmentCommunityInfoBinding.bind(view)
    }
}
