/*
 * Marks a stored timeline item as failed: it reads the item, copies it with failed set true, and
 * writes the copy back.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

class FetchTimelineItemLambda(
    val viewModel: TimelineDetailsViewModel,
    val timelineItemId: String,
) {
    suspend fun run() {
        // If the item is missing or has no timelineItem, the chain stops at a null and nothing is
        // written.
        viewModel.timelineRepository.getTimelineItem(timelineItemId)?.timelineItem?.copy(
            failed = true
        )?.let {
            viewModel.timelineRepository.insertTimelineItem(it)
        }
    }

}
