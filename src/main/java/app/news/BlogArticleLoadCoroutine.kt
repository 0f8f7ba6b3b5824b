/*
 * Refreshes an article's poll widget through the widget repository, giving it a callback that
 * submits the sender's vote and an empty second callback.
 */
package app.news

import app.widget.WidgetRepository
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel

internal suspend fun BlogArticleDetailsViewModel.loadArticle(
    articleId: String,
    senderId: String,
    senderIsEntity: Boolean
) {
    widgetRepository.refreshPollWidget(
        articleId,
        { (widgetRepository as WidgetRepository).submitPollVote(articleId, senderId, senderIsEntity) },
        {}
    )
}
