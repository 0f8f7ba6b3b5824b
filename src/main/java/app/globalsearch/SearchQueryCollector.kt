/*
 * Runs a search for one query through the view model's repository. Each emitted result is handed
 * to processResult, and the call suspends until the flow completes.
 */
package app.globalsearch

import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel

class SearchQueryCollector(
    private val viewModel: GlobalSearchViewModel,
    private val query: String
) {
    suspend fun collect() {
        viewModel.globalSearchRepository.search(query)
            .collect {
                viewModel.processResult(it)
            }
    }
}
