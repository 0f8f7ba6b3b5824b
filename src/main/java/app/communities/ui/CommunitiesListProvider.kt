/*
 * Builds the community list's RecyclerView parts for a fragment: mode 0 gives the layout manager,
 * and any other mode gives the adapter.
 */
package app.communities.ui

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class CommunitiesListProvider(private val fragment: CommunitiesListFragment,
                              private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // Needs an attached fragment, since requireContext throws when there is no context.
            0 -> SmootherScrollingLinearLayoutManager(fragment.requireContext())
            else -> CommunitiesListAdapter(fragment, fragment, fragment.imageLoader,
                fragment.viewModel.localType, fragment.translationsRepository)
        }
    }
}
