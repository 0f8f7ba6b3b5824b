/*
 * Runs AppFetchCollector inside executeRequest, so the fetched response goes straight to the
 * upstream collector. Exceptions other than cancellation go to the repository's errorReporter.
 */
package app.feed

import app.util.executeRequest
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.util.concurrent.CancellationException

// Runs the app fetch and reports every failure except cancellation.
class ErrorSafeFeedFlow(
    private val repository: AppLanguageResolver,
    private val spaceId: String,
    private val appId: String
) {
    suspend fun collect(upstream: FlowCollector<Response<AppResponse>>) {
        try {
            executeRequest { AppFetchCollector(repository, spaceId, appId, upstream)() }
        } catch (ex: Exception) {
            // A cancellation ends collect without reporting and is not rethrown.
            if (ex is CancellationException) return
            repository.errorReporter.handleError(ex)
        }
    }
}
