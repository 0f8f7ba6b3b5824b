/*
 * Makes one suspending call that asks the view model's timeline interactor to translate the item
 * with the stored id.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

class TimelineItemActionCoroutine(
    private val viewModel: TimelineDetailsViewModel,
    private val timelineItemId: String,
) {

    suspend fun perform() {
        viewModel.timelineInteractor.translateItem(timelineItemId)
    }
}
