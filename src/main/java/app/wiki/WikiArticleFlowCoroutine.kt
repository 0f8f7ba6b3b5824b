/*
 * Emits loading events around a wait for the stored article, then runs ArticleFetchFlow on the
 * repository's context and forwards its results through RequestResultCollector into this
 * collector.
 */
package app.wiki

import app.api.LoadingEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<Any?>.wikiArticleFlow(
    repository: WikiCommentCountLoader,
    spaceId: String,
    languageCode: String,
    commentContext: String,
    commentContextId: String,
) {
    emit(LoadingEvent(null, null))
    // Wait for the first stored value before loading from the network
    repository.wikiDao.observeArticle(spaceId).distinctUntilChanged().first()
    emit(LoadingEvent(null, null))
    // flowOn moves only the upstream fetch onto coroutineCtx, while collecting and emitting stay
    // in the caller's context.
    flow(ArticleFetchFlow(repository, commentContext, commentContextId, languageCode)::invoke)
        .flowOn(repository.coroutineCtx)
        .collect(
            RequestResultCollector(this, repository, spaceId, 0)
        )
}
