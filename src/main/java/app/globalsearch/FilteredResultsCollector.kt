package app.globalsearch

import androidx.core.view.isVisible
import androidx.paging.PagingData
import search.results.GlobalSearchEntityUiModel

class FilteredResultsCollector (
    private val searchFragment: GlobalSearchFragment,
) {
    suspend operator fun invoke(pagingData: PagingData<GlobalSearchEntityUiModel>){
        val resultsAdapter = searchFragment.adapter

        // submitData suspends until this generation is replaced, so the progress bar is hidden
        // before it, as this generation arrives.
        searchFragment.binding.loadingProgress.isVisible = false
        resultsAdapter.submitData(pagingData)
    }
}
