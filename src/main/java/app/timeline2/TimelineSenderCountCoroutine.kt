package app.timeline2

import app.worker.isSuccessResponse
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel

/**
 * Refreshes the sender timeline for [senderId], passing the number of items already stored for that sender.
 * Does nothing unless [isRefreshing] currently holds false; a successful response sets it to true.
 */
internal suspend fun TimelineViewModel.refreshTimelineSenderCount() {
    // A null value counts as "not false" too, so nothing is fetched until the flag has been set to
    // false.
    if (isRefreshing.value != false) {
        return
    }
    // The stored count for this sender is sent with the request.
    val senderTimelineCount = timelineRepository.getTimelineSenderCount(senderId)
    val response = timelineInteractor.fetchSenderTimeline(
        senderId, senderTimelineCount, false, senderSlug, slug
    )
    // A null response or a failed one leaves the flag unchanged.
    if (response != null && isSuccessResponse(response)) {
        isRefreshing.value = true
    }
}
