/*
 * Replaces the stored data of one timeline item, found by id, with the given value, which may be
 * null.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.TimelineData

class UpdateTimelineDataLambda(
    val viewModel: TimelineDetailsViewModel,
    val timelineItemId: String,
    val data: TimelineData?,
) {
    suspend fun run() {
        viewModel.timelineRepository.updateTimelineData(
            timelineItemId,
            data
        )
    }

}
