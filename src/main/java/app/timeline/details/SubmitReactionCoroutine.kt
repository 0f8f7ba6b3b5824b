/*
 * Submits a like or reaction for a timeline item in viewModelScope by one of two paths, chosen by
 * the reactions feature flag.
 */
package app.timeline.details

import androidx.lifecycle.viewModelScope
import app.content.TimelineItem
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.launch

internal fun TimelineDetailsViewModel.submitReaction(
	timelineItem: TimelineItem,
	sourceId: String,
	targetType: TargetTypeEnum,
	likeTargetId: String,
	countTargetId: String,
	liked: Boolean,
	reaction: String? = null
) { viewModelScope.launch {
	if (featureManager.isReactionsEnabled()) {
		// The current sender reaction, null when the item has no like count response.
		val senderReaction = timelineItem.likeCountResponse?.senderReaction
		// reaction value will be ignored
		socialReactionsRepository.toggleReaction(
				senderReaction, sourceId, targetType, likeTargetId)
	} else {
		// Only the like and dislike path catches failures, passing them to the error handler.
		try {
			if (liked) {
				mixpanelManager.trackReaction(likeTargetId, targetType.value, sourceId)
				likesRepository.like(targetType, likeTargetId, countTargetId)
			} else {
				likesRepository.dislike(targetType, likeTargetId, countTargetId)
			}
		} catch (e: Exception) {
			viewModelErrorHandler.handleError(e)
		}
	}
}}
