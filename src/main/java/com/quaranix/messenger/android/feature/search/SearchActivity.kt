package com.quaranix.messenger.android.feature.search

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.auth.event.ActivityInjector
import com.quaranix.geiger.engage.android.R
import app.databinding.ActivitySearchBinding
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import app.communities.ui.CommunityCallback
import app.pages.model.PageCallback
import app.search.SearchListener as SearchCallback
import app.search.SearchFilterFragment
import app.search.SearchFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchActivity : ActivityInjector(R.layout.activity_search, 4), PageCallback, CommunityCallback, SearchCallback {

    /**
     * Scoped to this activity, so the search term and results survive configuration changes and
     * are shared with nothing else.
     */
    private val viewModel: SearchViewModel by viewModels()

    private val resultsFragment: SearchFragment by lazy {
        supportFragmentManager.findFragmentByTag("search_results") as? SearchFragment ?: SearchFragment()
    }
    private val binding by viewBinding(ActivitySearchBinding::bind)

    /**
     * Opens the tapped community; a missing permission shows a short toast instead of crashing.
     */
    override fun onResult(item: Community) {
        try {
            host.openCommunity(item.id)
        } catch (e: CantAccessCommunitiesException) {
            // The toast fires each time the subtitle string is emitted, and each failed open replaces
            // the earlier observer.
            viewModel.noPermissionSubtitle.removeObservers(this)
            viewModel.noPermissionSubtitle.observe(this) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPage(pageItem: Page) {
        host.openPage(pageItem.id)
    }

    /**
     * The results fragment is added on the first create; after recreation the restored one is reused.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Display the fragment that will display the list of results
        if (!resultsFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(binding.container.id, resultsFragment, "search_results").commit()
        }

        // Keeps the debounced search pipeline active while the activity is shown.
        viewModel.debouncedTerm.observe(this) { }
    }

    /** Shows the filter list over the hidden results, which keep their view (the results' filter button). */
    fun showFilterFragment() {
        supportFragmentManager.beginTransaction().hide(resultsFragment).add(binding.container.id, SearchFilterFragment())
            .addToBackStack(null).commit()
    }

    /** The filter list applied its selection to the shared view model: back to the results, searched again with it (the term set anew, as SearchFragment.deleteFilter does). */
    override fun applyFilter() {
        supportFragmentManager.popBackStack()
        viewModel.searchTerm.value = viewModel.searchTerm.value
    }
}
