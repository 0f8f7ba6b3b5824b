/*
 * When run, toggles the bookmark on one timeline item through the view model's timeline
 * interactor, passing forceRefresh along unchanged.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import app.content.TimelineItem

class TimelineItemSyncJob(
    private val viewModel: TimelineViewModel,
    private val item: TimelineItem,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        viewModel.timelineInteractor.toggleBookmark(item, forceRefresh)
    }
}
