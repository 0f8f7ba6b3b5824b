package app.feed

import app.sync.retry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Thin wrapper to run comment sync with a safe flow call and error handling.
 */
class CommentSyncRunner(
	private val commentRepository: CommentRepository,
	private val targetId: String
) {
	/**
	 * Same contract as the page runners: failures are reported through the repository's error
	 * handler, cancellation propagates.
	 */
	suspend fun run(collectorValue: FlowCollector<Any?>) {
		try {
			retry(operation = SingleCommentFlow(commentRepository, targetId, collectorValue)::load)
		} catch (ex: Exception) {
			if (ex !is CancellationException) {
				commentRepository.errorHandler.handleError(ex)
			}
		}
	}
}
