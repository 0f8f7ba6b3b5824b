/*
 * Marks a stored timeline item as subscribed for notifications by reading it from the view model's
 * repository and writing back a modified copy.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshTimelinePostCoroutine(val viewModel: TimelineViewModel,
                                   val timelineId: String) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val item = viewModel.timelineRepository.getTimelineItem(timelineId)
    // Nothing is written when no item is found.
    item?.timelineItem?.let {
      val timelineItem = it.copy(subscribedForNotifications = true)
      viewModel.timelineRepository.insertTimelineItem(timelineItem)
    }
  }
}
