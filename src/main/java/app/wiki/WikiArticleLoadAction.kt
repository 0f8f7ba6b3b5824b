/*
 * Suspend action that refreshes an article's poll widget. It hands a WikiArticleFetcher loader and
 * an ObserveCommentFlowContinuation observer to refreshPollWidget. It then puts the returned entry
 * at position in the fragment's comment adapter, which must be a FeedAdapter, and calls
 * onComplete.
 */
package app.wiki

import feed.adapter.FeedAdapter
import kotlinx.coroutines.CoroutineScope

internal class WikiArticleLoadAction(
    private val fragment: WikiDetailFragment,
    private val appId: String,
    private val senderId: String,
    private val articleSlug: String,
    private val position: Int,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel
        val loader = WikiArticleFetcher(model, appId, senderId, articleSlug)
        val observer = ObserveCommentFlowContinuation(model)
        val entry = model.widgetRepository.refreshPollWidget(appId, loader, observer)
        (fragment.commentAdapter.value as FeedAdapter).replaceItem(entry, position)
        onComplete()
    }
}
