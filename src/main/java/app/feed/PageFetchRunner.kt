/*
 * Runs the page fetch under retry and routes its final failure to the error handler.
 */
package app.feed

import app.sync.retry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the page fetch with safe error handling.
 */
class PageFetchRunner(
	private val repository: PageRepository,
	private val pageId: String
) {
	suspend fun run(collectorValue: FlowCollector<Any?>) {
		try {
			retry(operation = FetchPageContinuation(repository, pageId, collectorValue))
		} catch (ex: Exception) {
			// Cancellation is rethrown so the collecting coroutine still stops.
			if (ex !is CancellationException) {
				repository.errorHandler.handleError(ex)
			} else {
				throw ex
			}
		}
	}
}
