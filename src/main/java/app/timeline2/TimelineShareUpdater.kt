package app.timeline2

import app.db.migration.TimelineListItem
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun updateTimelineShare(viewModel: TimelineViewModel, item: TimelineListItem) {
    try {
        val shareResponse =
            viewModel.timelineInteractor.fetchShareItem(item.timelineItem.relevantShareResponse?.id ?: return)
        if (shareResponse?.isSuccessful == true) {
            // Mark the matching item in the loaded list as no longer shared
            viewModel.pagedList.value?.firstOrNull { it.timelineItem.id == item.timelineItem.id }?.let {
                viewModel.timelineRepository.insertTimelineItem(
                    (it.timelineItem).copy(
                        isPostConfirmed = false,
                        relevantShareResponse = item.timelineItem.relevantShareResponse?.copy(isShared = false)
                    )
                )
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception from the fetch or the insert goes to the error handler instead of
        // propagating to the caller.
        viewModel.errorHandler.handleError(e)
    }
}
