/*
 * Rewrites the cached item's poll answers from the given map and saves the item back; if the item
 * is missing, nothing is written.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel

/**
 * Stores the given poll results on the cached timeline item.
 *
 */
class UpdatePollResultsCoroutine(private val viewModel: TimelineDetailsViewModel, private val pollResults: Map<String, Any>,
) {
    suspend fun update() {
        viewModel.timelineRepository.getTimelineItem(viewModel.timelineItemId)?.run {
            val customPollData = timelineItem?.data?.pollData
            // Each value must be a Number, and toInt truncates it, so 3.7 becomes 3; a non-numeric
            // value throws ClassCastException.
            val pollData = customPollData?.copy(answers = pollResults.mapValues { (it.value as Number).toInt() })
            val data = timelineItem?.data?.copy(pollData = pollData)
            // A null timelineItem returns before the insert.
            val savedItem = timelineItem?.copy(data = data) ?: return
            viewModel.timelineRepository.insertTimelineItem(savedItem)
        }
    }

}
