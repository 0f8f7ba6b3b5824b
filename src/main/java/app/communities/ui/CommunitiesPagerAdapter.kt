/*
 * Provides a three-page ViewPager2 adapter whose pages are CommunitiesListFragment instances, each
 * given a "communityLocalType" argument of JOINED, ALL or INVITATIONS. The fragments are built
 * once at construction, and createFragment returns them by index. As a result, the list order
 * fixes both the page order and which title getPageTitle gives each position.
 */
package app.communities.ui

import android.os.Bundle
import com.quaranix.geiger.engage.android.R
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity

public class CommunitiesPagerAdapter(private val fragment: CommunitiesListActivity) : FragmentStateAdapter(fragment) {

    public final val fragments: List<CommunitiesListFragment>

    init {
        val joinedFragment = CommunitiesListFragment()
        val joinedArguments = Bundle()
        joinedArguments.putString("communityLocalType", "JOINED")
        joinedFragment.setArguments(joinedArguments)
        val allFragment = CommunitiesListFragment()
        val allArguments = Bundle()
        allArguments.putString("communityLocalType", "ALL")
        allFragment.setArguments(allArguments)
        val invitationsFragment = CommunitiesListFragment()
        val invitationsArguments = Bundle()
        invitationsArguments.putString("communityLocalType", "INVITATIONS")
        invitationsFragment.setArguments(invitationsArguments)
        // This order must match the when in getPageTitle: position 0 gets the my-communities
        // title, 1 the all title, and any other position the invitations title.
        this.fragments = listOf(joinedFragment, allFragment, invitationsFragment)
    }

    override fun createFragment(i: Int): Fragment {
        // The stored instance is handed back rather than a new one, and a position outside 0..2
        // makes get throw IndexOutOfBoundsException.
        return this.fragments.get(i)
    }

    override fun getItemCount(): Int {
        return this.fragments.size
    }

    /** The tab title of the list at [position] (JOINED, ALL, INVITATIONS). */
    fun getPageTitle(position: Int): String = fragment.translationsRepository.getString(
        when (position) { 0 -> R.string.community_tab_my; 1 -> R.string.community_tab_all; else -> R.string.community_tab_invitations })
}
