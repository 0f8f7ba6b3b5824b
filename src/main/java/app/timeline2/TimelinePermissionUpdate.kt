/*
 * Asks the timeline API for the permission on a community, event or page target and posts the
 * outcome to one of three view-model streams; other item types do nothing.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.model.receive.TimelineItemType

suspend fun updateTimelinePermission(
    itemType: TimelineItemType,
    viewModel: TimelineViewModel,
    targetId: String
) {
    when (itemType) {
        TimelineItemType.COMMUNITY -> {
            // The first argument selects the API path segment for each item type.
            val response = viewModel.timelineInteractor.getApi().getTimelineItemPermission("workspaces", targetId)
            viewModel.loadEvents.setValue(response.isSuccessful)
        }
        TimelineItemType.EVENT -> {
            val response = viewModel.timelineInteractor.getApi().getTimelineItemPermission("events", targetId)
            // Events report the target id on success and an empty string on failure, unlike the
            // Boolean posted for the other two types.
            viewModel.errorEvents.setValue(if (!response.isSuccessful) "" else targetId)
        }
        TimelineItemType.PAGE -> {
            val response = viewModel.timelineInteractor.getApi().getTimelineItemPermission("pages", targetId)
            viewModel.refreshEvents.setValue(response.isSuccessful)
        }
        else -> {}
    }
}
