/*
 * Holds one timeline item and, when run, asks the view model's timeline interactor to toggle its
 * subscription.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import app.content.TimelineItem

class TimelineItemActionJob(
    private val viewModel: TimelineViewModel,
    private val item: TimelineItem
) {
    suspend fun run() {
        viewModel.timelineInteractor.toggleSubscription(item)
    }
}
