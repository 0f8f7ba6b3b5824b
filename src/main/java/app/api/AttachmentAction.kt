/*
 * Runs FileDetailsFetcher2 for one file under retry and sends its output to the given collector. A
 * failure that outlasts the retries goes to the repository's error handler.
 */
package app.api

import app.sync.retry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class AttachmentAction(
    private val repository: FileDetailsRepository,
    private val fileId: String,
    private val parentId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        try {
            retry {
                FileDetailsFetcher2(repository, fileId, parentId, collector)()
            }
        } catch (e: Exception) {
            // A cancellation is caught but not reported, so stopping the collecting coroutine
            // shows no error.
            if (e !is CancellationException) {
                repository.errorHandler.handleError(e)
            }
        }
    }
}
