/*
 * Saves a blog article's content and content hash through ResponseUtils, using the widget
 * repository held by the article details view model.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import app.worker.ResponseUtils

class BlogArticleSaver(
    private val viewModel: BlogArticleDetailsViewModel,
    private val articleId: String,
    private val content: String,
    private val contentHash: String
) {
    suspend operator fun invoke() {
        ResponseUtils.saveBlogArticle(viewModel.widgetRepository, articleId, content, contentHash)
    }
}
