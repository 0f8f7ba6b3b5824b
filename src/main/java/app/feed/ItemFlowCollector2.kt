/*
 * Follows the same sequence as collectItems but looks up stored data by blogId only. Two loading
 * events surround the first stored value, then repository.app runs with locale and feedType on the
 * dispatcher context and AppResultCollector receives the result.
 */
package app.feed

import app.api.LoadingEvent
import app.news.FeedType
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun FlowCollector<Any?>.collectItemsBySwitch(
    repository: AppLanguageResolver,
    blogId: String,
    locale: String,
    feedType: FeedType
) {
    emit(LoadingEvent<BlogItemDetailResponse>(null, null))
    repository.appsDao.observeById(blogId).first()
    emit(LoadingEvent<BlogItemDetailResponse>(null, null))
    flow { emit(repository.app(locale, feedType)) }
        .flowOn(repository.dispatcherContext)
        .collect(AppResultCollector(this, repository, blogId, 0))
}
