/*
 * Binds an inflated view to FragmentCommunitiesListBinding, as the View-to-binding function passed
 * to view-binding delegates.
 */
package app.communities.ui

import android.view.View
import app.databinding.FragmentCommunitiesListBinding

internal object CommunitiesListFragmentBinder : (@JvmSuppressWildcards View) -> FragmentCommunitiesListBinding {
    override fun invoke(view: View) = FragmentCommunitiesListBinding.bind(view)
}
