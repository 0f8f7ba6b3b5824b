/*
 * Fetches permission for a timeline item in viewModelScope and picks the API path segment from the
 * target type's ordinal: 1 events, 2 workspaces, 3 pages. It posts only whether the response
 * succeeded, not its body, to the matching event, workspace or page permission value, and any
 * other ordinal posts nothing.
 */
package app.timeline.details

import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import kotlinx.coroutines.launch

internal fun TimelineDetailsViewModel.loadItemPermissions(targetType: TimelineItemType, timelineItemId: String) {
	viewModelScope.launch {
		when (targetType.ordinal) {
			2 -> {
				val response = timelineInteractor.getApi().getTimelineItemPermission("workspaces", timelineItemId)
				workspacePermissionEvents.value = response.isSuccessful
			}
			3 -> {
				val response = timelineInteractor.getApi().getTimelineItemPermission("pages", timelineItemId)
				pagePermissionEvents.value = response.isSuccessful
			}
			1 -> {
				val response = timelineInteractor.getApi().getTimelineItemPermission("events", timelineItemId)
				eventPermissionEvents.value = response.isSuccessful
			}
			else -> {
				// ignore
			}
		}
	}
}
