/*
 * Runs PageSyncTask under retry, passing errorReporter to the task, and reports any failure other
 * than cancellation.
 */
package app.feed

import app.core.ImageSource
import app.sync.retry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the page sync with safe error handling.
 */
class PageSyncRunner(
	private val syncManager: AppLanguageResolver,
	private val pageId: String,
	private val errorReporter: ImageSource
) {
	suspend fun run(collectorValue: FlowCollector<Any?>) {
		try {
			retry(operation = PageSyncTask(syncManager, pageId, collectorValue, errorReporter))
		} catch (ex: Exception) {
			if (ex !is CancellationException) {
				// The error goes to syncManager's reporter, not to the errorReporter passed to the
				// constructor.
				syncManager.errorReporter.handleError(ex)
			}
		}
	}
}
