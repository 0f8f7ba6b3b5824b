/*
 * A suspend function object that toggles the comment subscription for the given article through
 * the view model's repository, and does nothing when the article is null.
 */
package app.news

import app.content.News
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class LoadArticleCoroutine(private val model: BlogArticleDetailsViewModel, private val article: News?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            article?.also {
                commentableRepository.toggleSubscription(it)
            }
        }
    }
}
