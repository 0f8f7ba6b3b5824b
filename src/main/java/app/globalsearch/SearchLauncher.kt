/*
 * Builds a pager for one search term and type, using the fragment's content and default languages
 * and the view model's new-search flag, then hands each emitted PagingData to
 * FilteredResultsCollector for the fragment's adapter. invoke suspends for as long as the pager
 * flow is collected.
 */
package app.globalsearch

import app.widget.ItemRequestFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.collectLatest
import search.results.SearchType

class SearchLauncher(
    private val searchFragment: GlobalSearchFragment,
    private val searchTerm: String,
    private val type: SearchType?,
) {
    suspend operator fun invoke(){
        // type must be non-null here, since type!! throws a NullPointerException otherwise.
        val newPager = newPager(
            term = searchTerm,
            type = type!!,
            language = searchFragment.sharedPrefsStorage.contentLanguage,
            fallbackLanguage = searchFragment.sharedPrefsStorage.defaultLanguage,
            isNewGlobalSearchEnabled = searchFragment.viewModel.isNewGlobalSearchEnabled()
        )
        // collectLatest cancels the previous submitData when a new PagingData is emitted, which
        // lets the hidden-progress step run once per arriving generation.
        newPager.flow.collectLatest(FilteredResultsCollector(searchFragment)::invoke)
    }
    /**
     * Pages hold 10 items without placeholders, and the PagingSource comes from
     * ItemRequestFactory, built once per pager from these arguments.
     */
    private fun newPager(
        term: String,
        type: SearchType,
        language: String,
        fallbackLanguage: String,
        isNewGlobalSearchEnabled: Boolean,
    ) = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = ItemRequestFactory(
            searchFragment.viewModel.globalSearchRepository,
            type,
            term,
            isNewGlobalSearchEnabled,
            searchFragment.viewModel.globalSearchSharedRepository,
            language,
            fallbackLanguage
        )
    )
}
