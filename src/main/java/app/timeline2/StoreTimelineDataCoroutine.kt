/*
 * Holds a timeline id and its new data, and when invoked as a suspend function passes both to the
 * view model's repository to update that item's stored data.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import kotlinx.coroutines.CoroutineScope

class StoreTimelineDataCoroutine(val viewModel: TimelineViewModel,
                                 val timelineId: String,
                                 val timelineData: TimelineData) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.timelineRepository.updateTimelineData(timelineId, timelineData)
  }
}
