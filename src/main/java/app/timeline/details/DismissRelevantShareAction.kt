/*
 * Fetches the item's relevant share again and, on a successful response, saves a copy of the item
 * with isHidden and isDismissed both false through the view model's repository.
 */
package app.timeline.details

import app.content.TimelineItem
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

class DismissRelevantShareAction(
    private val viewModel: TimelineDetailsViewModel, 
    private val state: TimelineItem
) {
    suspend operator fun invoke() {
        try {
            val relevant = state.relevantShareResponse
            // If there is no relevant share or it has no id, nothing is fetched or saved.
            if (relevant?.id != null) {
                val response = viewModel.timelineInteractor.fetchShareItem(relevant.id)
                if (response?.isSuccessful == true) {
                    val newState =
                        state.copy(isHidden = false, relevantShareResponse = relevant.copy(isDismissed = false))
                    viewModel.timelineRepository.insertTimelineItem(newState)
                }
            }
        } catch (e: Exception) {
            // Any exception from the fetch or the save goes to the view model's handler instead of
            // the caller.
            viewModel.viewModelErrorHandler.handleError(e)
        }
    }
}
