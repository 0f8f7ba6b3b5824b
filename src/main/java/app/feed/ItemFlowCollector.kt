/*
 * Emits a loading event and waits for the first stored entry for blogId and locale. It then emits
 * a second loading event, runs repository.product on the dispatcher context and passes the result
 * to ItemResultCollector.
 */
package app.feed

import app.api.LoadingEvent
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun FlowCollector<Any?>.collectItems(
    repository: AppLanguageResolver,
    blogId: String,
    locale: String,
    pageToken: String?,
    pageSize: String?
) {
    emit(LoadingEvent<BlogItemDetailResponse>(null, null))
    repository.appsDao.observeByIdAndLocale(blogId, locale).first()
    emit(LoadingEvent<BlogItemDetailResponse>(null, null))
    flow { emit(repository.product(pageSize, pageToken)) }
        .flowOn(repository.dispatcherContext)
        .collect(ItemResultCollector(this, repository, blogId, locale, 0))
}
