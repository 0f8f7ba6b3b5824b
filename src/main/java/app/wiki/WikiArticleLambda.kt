/*
 * Callbacks for WikiArticleViewModel, chosen by switchId: looking up the like count, marking the
 * loaded article read, or passing on query text.
 */
package app.wiki

import app.api.Resource
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import kotlinx.coroutines.launch

class WikiArticleLambda(
    private val model: WikiArticleViewModel,
    private val switchId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(dispatcher: Any?): Any? = when (switchId) {
        0 -> {
            // Branch 0 reads the article from the pair's second element and returns the DAO's like
            // count, or null when there is no article or no id.
            val wiki = dispatcher as Pair<*, *>
            val wikiArticle = (wiki.second as Resource<*>?)?.data as WikiArticle?
            wikiArticle?.id?.let { id ->
                model.repository.wikiArticleDao.getLikeCount(id)
            }
        }

        1 -> {
            // Branch 1 starts the read coroutine and returns the article's subscription flag, or
            // null when no article is loaded.
            val wikiArticle = (model.article.value as Resource<*>?)?.data as WikiArticle?
            wikiArticle?.let {
                model.launch(block = ReadWikiArticleCoroutine(model, it))
                it.subscribedForNotifications
            }
        }

        // Every id other than 0 and 1 passes the string to query.m and returns Unit.
        2 -> {
            model.query.m(dispatcher as String)
            Unit
        }

        else -> {
            model.query.m(dispatcher as String)
            Unit
        }
    }
}
