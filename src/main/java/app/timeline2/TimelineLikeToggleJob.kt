/*
 * Toggles a reaction or a like on one timeline item when run. With reactions enabled, it passes
 * the sender's current reaction and the new one to the social reactions repository and stops.
 * Otherwise, a like the sender already gave is removed. A missing or false like state instead
 * tracks the reaction and sends a like. Only errors on the like path reach the view model's error
 * handler, because the reactions path has no catch.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import app.db.migration.TimelineListItem

class TimelineLikeToggleJob(
    private val viewModel: TimelineViewModel,
    private val itemWrapper: TimelineListItem,
    private val reaction: String
) {
    suspend fun run() {
        if (viewModel.featureManager.isReactionsEnabled()) {
            val itemLikesCount = itemWrapper.timelineItem.likeCountResponse
            viewModel.sharedPrefsStorage.userId
            viewModel.socialReactionsRepository.toggleReaction(
                itemLikesCount?.senderReaction,
                reaction,
                itemWrapper.timelineItem.targetType,
                itemWrapper.timelineItem.realTargetId
            )
            return
        }
        try {
            val timelineItem = itemWrapper.timelineItem
            val likeCount = timelineItem.likeCountResponse
            val targetType = timelineItem.targetType
            val realTargetId = timelineItem.realTargetId
            val senderId = viewModel.sharedPrefsStorage.userId
            // A null likeCount counts as not liked, so it leads to tracking and a new like rather
            // than a dislike.
            if (likeCount != null && likeCount.likedBySender) {
                viewModel.likesRepository.dislike(targetType, realTargetId, senderId)
                return
            }
            viewModel.mixpanelManager.trackReaction(
                timelineItem.id,
                timelineItem.targetType.value,
                reaction
            )
            viewModel.likesRepository.like(targetType, realTargetId, senderId)
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
