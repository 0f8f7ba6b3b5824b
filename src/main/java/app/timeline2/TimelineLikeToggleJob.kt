package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import app.db.migration.TimelineListItem

class TimelineLikeToggleJob(
    private val viewModel: TimelineViewModel,
    private val itemWrapper: TimelineListItem,
    private val reaction: String
) {
    suspend fun run() {
        // Own personal timeline goes through the reactions repository with the sender's current
        // reaction and returns, with no tracking and no error handling.
        if (viewModel.featureManager.isOwnPersonalTimeline()) {
            val itemLikesCount = itemWrapper.getTimelineItem().getLikeCountResponse()
            // The user id read here is discarded.
            viewModel.sharedPrefsStorage.userId
            viewModel.socialReactionsRepository.toggleReaction(
                itemLikesCount?.getSenderReaction(),
                reaction,
                itemWrapper.getTimelineItem().getTargetType(),
                itemWrapper.getTimelineItem().getRealTargetId()
            )
            return
        }
        try {
            val timelineItem = itemWrapper.getTimelineItem()
            val likeCount = timelineItem.getLikeCountResponse()
            val targetType = timelineItem.getTargetType()
            val realTargetId = timelineItem.getRealTargetId()
            val senderId = viewModel.sharedPrefsStorage.userId
            // An existing like by the sender turns this into an unlike; only new likes are
            // tracked.
            if (likeCount != null && likeCount.getLikedBySender()) {
                viewModel.likesRepository.dislike(targetType, realTargetId, senderId)
                return
            }
            viewModel.mixpanelManager.trackReaction(
                timelineItem.getId(),
                timelineItem.getTargetType().getValue(),
                reaction
            )
            viewModel.likesRepository.like(targetType, realTargetId, senderId)
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
