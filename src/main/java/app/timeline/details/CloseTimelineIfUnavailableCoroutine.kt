package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

/**
 * Deletes the timeline item and finishes the details screen when the request succeeds.
 */
class CloseTimelineIfUnavailableCoroutine(private val viewModel: TimelineDetailsViewModel, private val timelineItemId: String,
) {

    /**
     * A missing result or missing data returns quietly; FINISH is posted only when the response
     * reports the item deleted.
     */
    suspend fun close() {
        val result = viewModel.timelineInteractor.deletePost(timelineItemId)
        val deleted: Boolean = result?.data?.isDeleted() ?: return
        // postValue lets the event be sent from a background thread.
        if (deleted) viewModel.reactionState.run { postValue(CommunityDetailsEvent.FINISH) }
    }
}
