/*
 * Suspend action that refreshes a poll widget through a WikiArticleLoadLambda loader carrying
 * forceRefresh and an ArticleObserverCoroutine2 observer. The returned entry replaces the item at
 * position in the fragment's comment adapter, which must be a FeedAdapter, and then onComplete
 * runs.
 */
package app.wiki

import feed.adapter.FeedAdapter
import kotlinx.coroutines.CoroutineScope

internal class WikiArticleLoadFlagAction(
    private val fragment: WikiDetailFragment,
    private val appId: String,
    private val senderId: String,
    private val forceRefresh: Boolean,
    private val position: Int,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel
        val loader = WikiArticleLoadLambda(model, appId, senderId, forceRefresh)::invoke
        val observer = ArticleObserverCoroutine2(model)
        val entry = model.widgetRepository.refreshPollWidget(appId, loader, observer)
        (fragment.commentAdapter.value as FeedAdapter).replaceItem(entry, position)
        onComplete()
    }
}
