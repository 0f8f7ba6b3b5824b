/*
 * When run, reports one timeline item by its id through the view model's timeline interactor, with
 * the target type TIMELINE_ITEM.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

class TimelineItemHideJob(
    private val viewModel: TimelineViewModel,
    private val itemId: String
) {
    suspend fun run() {
        viewModel.timelineInteractor.reportItem(itemId, TargetTypeEnum.TIMELINE_ITEM, "", false)
    }
}
