/*
 * Submits the chosen poll option for a timeline item through the view model's interactor, inside a
 * coroutine started by its launch.
 */
package app.timeline.details

import app.content.TimelineItem
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import kotlinx.coroutines.launch

fun shareItem(viewModel: TimelineDetailsViewModel, timelineItem: TimelineItem, option: Int) {
    viewModel.launch {
        viewModel.timelineInteractor.submitPoll(timelineItem, option)
    }
}
