package app.timeline.details

import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import kotlinx.coroutines.launch

internal fun TimelineDetailsViewModel.loadLinkPreview() {
	// resolve the timeline item id from the post id when it is not known yet
	viewModelScope.launch {
		if (postId.isNotEmpty() && timelineItemId.isEmpty()) {
			val id = storyRepository.resolveTimelineId(postId)
			// A null lookup leaves the id empty, so no previews load.
			if (id != null) {
				timelineItemId = id
			}
		}
		// load link preview objects
		if (timelineItemId.isNotEmpty()) {
			// The id is published before the previews are requested.
			timelineItemIdData.value = timelineItemId
			timelineInteractor.fetchTimelineItem(timelineItemId, sharedPrefsStorage.userId)
		}
	}
}
