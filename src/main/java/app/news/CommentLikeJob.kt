/*
 * Applies a reaction to a comment target through one of two back ends chosen by the reactions
 * feature flag. With reactions on, it toggles from the holder's current senderReaction. Otherwise
 * likesEnabled picks like or dislike, with tracking run before like. Only this second path passes
 * exceptions to the error handler.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

suspend fun commentLikeJob(
  viewModel: CommentsViewModel,
  holder: CommentListItem,
  targetId: String,
  targetType: TargetTypeEnum,
  senderId: String,
  currentUserId: String,
  likesEnabled: Boolean,
) {
  if (viewModel.featureManager.isReactionsEnabled()) {
    val existingReactionId = holder.comment.likeCountResponse?.senderReaction
    viewModel.socialReactionsRepository.toggleReaction(existingReactionId, targetId, targetType, senderId)
  } else {
    try {
      val repository = viewModel.likesRepository
      if (likesEnabled) {
        viewModel.mixpanelManager.trackReaction(targetId, targetType.value, currentUserId)
        repository.like(targetType, senderId, currentUserId)
      } else {
        repository.dislike(targetType, senderId, currentUserId)
      }
    } catch (e: Exception) {
      viewModel.errorHandler.handleError(e)
    }
  }
}
