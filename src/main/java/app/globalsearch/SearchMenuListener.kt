/*
 * Handles expanding and collapsing a search menu item for three hosts chosen by type: 0 for
 * GlobalSearchFragment, 1 for ChannelListFragment and any other value for HomeContactsFragment. On
 * expand, type 0 hides its search results, while the other types hide the HomeActivity main
 * layout. Collapsing shows that layout again and resets search state where the host has any. Every
 * branch returns true, so the menu item is always allowed to expand and collapse.
 */
package app.globalsearch

import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import app.contacts3.HomeContactsFragment
import app.content.actions.BlogArticleFragmentHost
import app.home.channels.ChannelListFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity

/**
 * ownerInstance is cast to the host class that matches type, so a mismatched pair throws
 * ClassCastException on the first callback.
 */
internal class SearchMenuListener(private val ownerInstance: BlogArticleFragmentHost, private val type: Int) : MenuItem.OnActionExpandListener {

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return when (type) {
            0 -> { (ownerInstance as GlobalSearchFragment).hideSearchResults()
                true; }
            1 -> { ownerInstance as ChannelListFragment
                ownerInstance.activity?.let {
                    if (it is HomeActivity) {
                        it.binding.mainLayout.visibility = View.GONE
                    }
                    // Resize mode applies while the search view is open and is switched back to
                    // pan on collapse.
                    it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
                true; }
            else -> { val activity = (ownerInstance as HomeContactsFragment).activity as HomeActivity?
                if (activity != null) {
                    activity.binding.mainLayout.visibility = View.GONE
                    true
                } else true }
        }
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        return when (type) {
            0 -> {
                ownerInstance as GlobalSearchFragment
                // Collapsing cancels any running search job, then brings back the main layout, the
                // search bar and the white background, and hides the global search menu item.
                ownerInstance.viewModel.searchJob?.cancel()
                val currentActivity = ownerInstance.activity
                if (currentActivity is HomeActivity) {
                    currentActivity.binding.mainLayout.visibility = View.VISIBLE
                }
                ownerInstance.globalSearchMenuItem?.isVisible = false
                ownerInstance.binding.searchBar.visibility = View.VISIBLE
                ownerInstance.binding.mainLayout.setBackgroundResource(R.color.white)
                true
            }
            1 -> {
                ownerInstance as ChannelListFragment
                ownerInstance.activity?.let {
                    it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    if (it is HomeActivity) {
                        it.binding.mainLayout.visibility = View.VISIBLE
                    }
                }
                // Pending disposables are cleared before the search query is reset to an empty
                // string.
                ownerInstance.disposables.clear()
                ownerInstance.viewModel.setSearchQuery("")
                true
            }
            else -> {
                val activity =
                    (ownerInstance as HomeContactsFragment).activity as HomeActivity?
                if (activity != null) {
                    activity.binding.mainLayout.visibility = View.VISIBLE
                    true
                } else true
            }
        }
    }
}
