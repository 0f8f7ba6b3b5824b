/*
 * Sends an article reaction by one of two paths, chosen by a feature flag. With reactions enabled,
 * it toggles the sender's current reaction. Otherwise it likes or dislikes, and failures go to the
 * view model's error handler.
 */
package app.news

import app.content.News
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

suspend fun BlogArticleDetailsViewModel.likeArticle(
    articleModel: News,
    articleId: String,
    targetType: TargetTypeEnum,
    targetId: String,
    reaction: String,
    liked: Boolean
) {
    if (featureManager.isReactionsEnabled()) {
        // The previous reaction is null when the article has no like counts. The reaction and
        // liked arguments are not used on this path.
        socialReactionsRepository.toggleReaction(
            articleModel.likeCountResponse?.senderReaction,
            articleId,
            targetType,
            targetId
        )
    } else {
        try {
            if (liked) {
                // Only likes are tracked, and a dislike sends no analytics event.
                mixpanelManager.trackReaction(targetId, targetType.value, articleId)
                likesRepository.like(targetType, targetId, reaction)
            } else {
                likesRepository.dislike(targetType, targetId, reaction)
            }
        } catch (exception: Exception) {
            viewModelErrorHandler.handleError(exception)
        }
    }
}
