package app.globalsearch

import androidx.core.view.isVisible
import androidx.paging.PagingData

class FilteredResultsCollector (
    private val searchFragment: GlobalSearchFragment,
) {
    suspend operator fun invoke(pagingData: PagingData<Any>){
        val resultsAdapter = searchFragment.filteredResultsAdapter

        // submitData suspends until this generation is replaced, so the progress bar is hidden
        // only after a newer PagingData arrives or collection is cancelled.
        resultsAdapter.submitData(pagingData)

        searchFragment.binding.progressBar.isVisible = false
    }
}
