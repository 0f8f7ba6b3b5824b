/*
 * Binds an already-inflated view to ActivityCommunitiesListBinding, as a View-to-binding function
 * that view-binding delegates can take.
 */
package app.communities.ui

import android.view.View
import app.databinding.ActivityCommunitiesListBinding

internal object ActivityCommunitiesListBinder : (@JvmSuppressWildcards View) -> ActivityCommunitiesListBinding {
    override fun invoke(view: View) = ActivityCommunitiesListBinding.bind(view)
}
