package app.pages.model

import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity

/**
 * Holds two fixed fragment instances, subscribed pages first and all pages second, each tagged by
 * its "pageLocalType" argument.
 */
class PageSubscriptionPagerAdapter(fragment: PageSubscriptionActivity) : FragmentStateAdapter(fragment) {
    private val fragments: List<PageListFragment> = listOf(
        PageListFragment().apply {
            arguments = Bundle().apply { putString("pageLocalType", "SUBSCRIBED") }
        },
        PageListFragment().apply {
            arguments = Bundle().apply { putString("pageLocalType", "ALL") }
        }
    )

    override fun getItemCount() = fragments.size

    /**
     * Returns a new instance for a position on each call, carrying the arguments of the prebuilt
     * instance at that position.
     */
    override fun createFragment(position: Int) = PageListFragment().apply {
        arguments = Bundle(fragments[position].arguments)
    }
}
