package app.sync

import app.worker.ResponseUtils
import retrofit2.Response as u0_2

suspend fun SyncRepository.fetchDeferred(response: u0_2<*>): Any? {
    var timelineLimit: Long? = null
    var timelineOffset: Long? = null
    // Only FORWARD sets the limit and only BACKWARD sets the offset; any other direction fetches
    // with both left null.
    val direction: TimelineViewModelHolder = ResponseUtils.getDirection(response)
    if (direction == TimelineViewModelHolder.FORWARD) {
        timelineLimit = findBoundaryId(response)
    }
    if (direction == TimelineViewModelHolder.BACKWARD) {
        timelineOffset = findBoundaryId(response)
    }
    return fetchPage(direction, timelineLimit, timelineOffset).await()
}
