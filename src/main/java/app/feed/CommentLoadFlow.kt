/*
 * Emits a loading event, waits for the first local value for postId, emits another loading event,
 * then forwards a sync for parentId through OwnerFlowCollector.
 */
package app.feed

import app.api.LoadingEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Loads a comment from local DB, then merges a synced version from the API.
 */
class CommentLoadFlow(
	private val commentRepository: CommentRepository,
	private val postId: String,
	private val parentId: String
) {
	suspend fun run(collectorValue: FlowCollector<Any?>) {
		collectorValue.emit(LoadingEvent(null, null))
		val localFlow = CommentRepository.observeComment(commentRepository, postId)
		// Suspends until the local stream yields once; the value itself is dropped.
		localFlow.first()
		collectorValue.emit(LoadingEvent(null, null))

		val syncFlow = flow<Any?> {
			CommentSyncRunner(commentRepository, parentId).run(this)
		}
		syncFlow.collect(
			OwnerFlowCollector(collectorValue, commentRepository, postId, 0)
		)
	}
}
