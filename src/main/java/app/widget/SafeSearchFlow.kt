/*
 * Runs one search request through runRequest, using a SearchRequestBlock built from the stored
 * parameters and the given collector.
 */
package app.widget

import kotlinx.coroutines.flow.FlowCollector
import app.sync.runRequest

class SafeSearchFlow(
    private val repository: WidgetRepository,
    private val query: String,
    private val filters: String,
    private val sortBy: String,
    private val page: Int?,
    private val scope: String,
    private val tag: String,
) {
    suspend fun collectSafe(collector: FlowCollector<Any>) {
        try {
            runRequest(
                block = SearchRequestBlock(query, filters, sortBy, page, scope, repository, tag, collector, null)
            )
        } catch (e: Exception) {
            // Exceptions go to the repository's error handler instead of being rethrown, so
            // collectSafe returns normally.
            repository.errorHandler.handle(e)
        }
    }
}
