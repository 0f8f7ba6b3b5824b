/*
 * Builds one of two list parts on each call. A type of 0 gives a smoother-scrolling linear layout
 * manager, while any other type gives an adapter from the fragment's pageAdapterFactory. In that
 * case the fragment is passed for all three arguments.
 */
package app.pages.model

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class PageListFactory(
    private val fragment: PageListFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            LAYOUT_MANAGER -> {
                SmootherScrollingLinearLayoutManager(fragment.requireContext())
            }
            else -> {
                fragment.pageAdapterFactory.create(
                    fragment,
                    fragment,
                    fragment
                )
            }
        }
    }

    companion object {
        private const val LAYOUT_MANAGER = 0
    }
}
