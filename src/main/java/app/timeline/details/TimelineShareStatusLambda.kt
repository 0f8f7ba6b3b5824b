/*
 * Refetches the shared timeline item and, only on a successful response, updates it in the
 * repository; any exception goes to the view model's error handler.
 */
package app.timeline.details

import app.content.TimelineItem
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

class TimelineShareStatusLambda(private val viewModel: TimelineDetailsViewModel, private val shareItem: TimelineItem) {
    suspend operator fun invoke() {
        try {
            val response = viewModel.timelineInteractor.fetchItem(shareItem.id)
            if (response?.isSuccessful == true) {
                viewModel.timelineRepository.update(shareItem.id)
            }
        } catch (e: Exception) {
            viewModel.viewModelErrorHandler.handleError(e)
        }
    }
}
