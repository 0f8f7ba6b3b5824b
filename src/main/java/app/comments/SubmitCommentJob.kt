/*
 * Chooses by the reactions feature flag: when on, toggles the item's own last reaction via the
 * social reactions repository; when off, liked picks like, tracked first, or dislike in the likes
 * repository.
 */
package app.comments

import app.news.CommentListItem

import app.widget.ReactionRepository as SocialReactionsRepositoryImpl

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/** Sends the like or unlike to the backend, either through the social reactions or the likes repository. */
class SubmitCommentJob(
    private val viewModel: CommentViewModel,
    private val item: CommentListItem,
    private val targetId: String,
    private val targetType: TargetTypeEnum,
    private val commentId: String,
    private val content: String,
    private val liked: Boolean,
) {
    suspend fun run() {
        if (viewModel.featureManager.isReactionsEnabled()) {
            // A null likeCountResponse or senderReaction passes null to toggleReaction.
            val ownLastReaction =
                item.comment.likeCountResponse?.senderReaction
            (viewModel.socialReactionsRepository as SocialReactionsRepositoryImpl).toggleReaction(
                ownLastReaction,
                targetId,
                targetType,
                commentId,
            )
        } else {
            // Only this branch catches exceptions; a failure in toggleReaction propagates to the
            // caller.
            try {
                if (liked) {
                    // Tracking comes before the like call, so the event is recorded even if like
                    // then throws.
                    viewModel.mixpanelManager.trackReaction(commentId, targetType.value, null)
                    viewModel.likesRepository.like(targetType, commentId, content)
                } else {
                    viewModel.likesRepository.dislike(targetType, commentId, content)
                }
            } catch (exception: Exception) {
                viewModel.errorHandler.handleError(exception)
            }
        }
    }
}
