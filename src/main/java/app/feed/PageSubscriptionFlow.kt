/*
 * Emits loading, waits for the first stored value for subscriberId, emits loading again, then
 * fetches pageId from the API and forwards the results through PagedFlowCollector.
 */
package app.feed

import app.api.LoadingEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Loads a page from local DB, then merges a synced version from the API.
 */
class PageSubscriptionFlow(
	private val repository: PageRepository,
	private val subscriberId: String,
	private val pageId: String
) {
	suspend fun run(collectorValue: FlowCollector<Any?>) {
		collectorValue.emit(LoadingEvent(null, null))
		val localFlow = repository.pageDao.observe(subscriberId)
		localFlow.first()
		collectorValue.emit(LoadingEvent(null, null))

		val syncFlow = flow<Any?> {
			PageFetchRunner(repository, pageId).run(this)
		}.flowOn(repository.coroutineCtx)

		syncFlow.collect(
			PagedFlowCollector(collectorValue, repository, subscriberId, 0)
		)
	}
}
