/*
 * Runs BlogItemDetailFetcher inside executeRequest, and that fetcher emits into the given
 * collector. Exceptions other than cancellation go to the repository's errorHandler4.
 */
package app.feed

import app.util.executeRequest
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

// Runs the blog item fetch and reports every failure except cancellation.
class ErrorSafeAppFetchCollector(
    private val wrapper: ArticleRepository,
    private val spaceId: String,
    private val appId: String,
    private val appName: String,
    private val flag: Boolean
) {
    suspend fun collect(upstream: FlowCollector<Any?>) {
        try {
            executeRequest { BlogItemDetailFetcher(wrapper, spaceId, appId, appName, upstream, flag)() }
        } catch (ex: Exception) {
            // A cancellation ends collect without reaching the error handler and is not rethrown.
            if (ex is CancellationException) return
            wrapper.errorHandler4.handleError(ex)
        }
    }
}
