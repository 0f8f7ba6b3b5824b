package app.sync

import app.sync.SyncRepository.Companion.hasMoreBoundary
import app.sync.SyncRepository.Companion.orderOf
import retrofit2.Response

suspend fun SyncRepository.fetchDeferred(response: Response<*>): Any? {
    var timelineLimit: Long? = null
    var timelineOffset: Long? = null
    // Only ASC sets the limit and only DESC sets the offset; any other direction fetches
    // with both left null.
    val direction: SortDirection = response.orderOf()
    if (direction == SortDirection.ASC) {
        timelineLimit = response.hasMoreBoundary
    }
    if (direction == SortDirection.DESC) {
        timelineOffset = response.hasMoreBoundary
    }
    return fetchPage(direction, timelineLimit, timelineOffset).await()
}
