/*
 * Applies a like or unlike to a target when invoked. With reactions enabled it hands the ids to
 * the reaction repository's toggle. Otherwise it tracks and likes when subscribe is true, or
 * dislikes when false, and passes any exception to the error handler.
 */
package app.wiki

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.widget.ReactionRepository

class WikiArticleSubmitAction(
    private val viewModel: WikiArticleViewModel,
    private val firstId: String,
    private val secondId: String,
    private val targetType: TargetTypeEnum,
    private val targetId: String,
    private val parentId: String,
    private val subscribe: Boolean
) {

    suspend operator fun invoke() {
        // The reaction branch ignores subscribe and parentId and sits outside the try, so its
        // exceptions reach the caller.
        if (viewModel.featureManager.isReactionsEnabled()) {
            (viewModel.socialReactionsRepository as ReactionRepository).toggleReaction(
                firstId,
                secondId,
                targetType,
                targetId
            )
        } else {
            try {
                if (subscribe) {
                    viewModel.mixpanelManager.trackLike(targetId, targetType.value, secondId)
                    viewModel.likesRepository.like(targetType, targetId, parentId)
                } else {
                    viewModel.likesRepository.dislike(targetType, targetId, parentId)
                }
            } catch (ex: Exception) {
                viewModel.errorHandler.handleError(ex)
            }
        }
    }
}
