/*
 * Emits a loading event, then checks the first stored news for blogId. If that news has
 * translations, stored news is streamed through FlowMapper and the function stops. Otherwise a
 * second loading event is emitted and articles are fetched on the repository's coroutine context,
 * with results passed to ArticleResultCollector.
 */
package app.feed

import app.api.LoadingEvent
import app.content.News
import app.flow.FlowMapper
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun FlowCollector<Any?>.collectCached(
    repository: ArticleRepository,
    blogId: String,
    forceRefresh: Boolean,
    filterType: String?,
    sourceLanguage: String?,
    updateLocale: String?,
    flushNotification: Boolean,
    forceReload: Boolean
) {
    emit(LoadingEvent<BlogItemDetailResponse>(null, null))

    // first() takes only the current stored value. Null news, or news with no translations, goes
    // on to the network path.
    val currentNews = repository.newsDao.observeNews(blogId, forceRefresh).first() as News?
    if (currentNews?.translations?.isNotEmpty() == true) {
        // Stored news already has translations: stream it instead of loading from the network
        emitAll(FlowMapper(repository.newsDao.observeNews(blogId, forceRefresh), 15))
        return
    }

    emit(LoadingEvent<BlogItemDetailResponse>(null, null))
    flow { emit(repository.articles(sourceLanguage, updateLocale, filterType, flushNotification)) }
        .flowOn(repository.coroutineCtx)
        .collect(ArticleResultCollector(this, repository, blogId, forceRefresh, forceReload))
}
