/*
 * Fetches the search filters for the view model's domain once and publishes them into the view
 * model's selection, with a synthetic ALL entry first. If a selection is already present, the call
 * returns at once. Any exception from the request goes to the view model's error handler instead
 * of propagating.
 */
package app.search

import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.feature.search.SearchFilterTypes
import com.quaranix.messenger.android.feature.search.SearchViewModel
import com.quaranix.messenger.android.io.persistence.data.SearchFilter

class SearchFiltersLoader(
    private val viewModel: SearchViewModel
) {

    suspend fun load() {
        try {
            if (viewModel.selection.value != null) return
            // Because this when is used as an expression, every SearchDomain value has to be
            // covered here.
            val filterType = when(viewModel.domain) {
                SearchDomain.COMMUNITY -> SearchFilterTypes.COMMUNITY
                SearchDomain.PAGE -> SearchFilterTypes.PAGE
            }
            // An unsuccessful response or an empty body gives an empty list, so the published
            // selection then holds only the ALL entry.
            val filters = viewModel.searchRepository.api.getFilters(filterType.value)
                    .body()
                    ?.map { SearchFilter(it.id, it.created, it.modified, it.name) }
                    ?.toMutableList() ?: mutableListOf()

            // The first entry is the filter that matches everything.
            filters.add(0, SearchFilter(id = "ALL", name = ""))
            viewModel.selection.value = filters
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
