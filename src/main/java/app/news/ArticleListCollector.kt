/*
 * When the incoming resource has data, this asks the repository for the current article's
 * translations, but only if the article has an app id; it then stores that data in the error state
 * and turns reloading off.
 */
package app.news

import app.api.Resource
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel

class ArticleListCollector(
    private val model: BlogArticleDetailsViewModel,
) {

    suspend fun collect(data: Resource<List<Any?>>) {
        data.data?.let {
            // No translation request is made when the article source or its app id is null, but
            // the article id passed along may itself be null.
            model.articleSource.value?.data?.appId?.let { appId ->
                val articleId = model.articleSource.value?.data?.id
                model.newsRepository.loadArticleTranslations(articleId, appId, model.isLoadPerApp)
            }
            model.errorState.value = it
            model.reloadAllowed.value = false
        }
    }
}
