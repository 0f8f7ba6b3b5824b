/*
 * Requests the blog-article widget for the article held by the detail view model, runs that flow
 * on the IO dispatcher and hands each emission to ChannelDeletionAdapter.
 */
package app.news

import app.content.News
import app.content.Sender
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

private class BlogArticleLoader(
    private val viewModel: BlogArticleDetailsViewModel,
    private val forceRefresh: Boolean
) {

    // region LOAD WIDGET

    suspend operator fun invoke() {
        // Set before the early return below, so reloading stays allowed even when no app id is
        // found.
        viewModel._reloadAllowed.value = true

        val translations = viewModel.fetchTranslations()
        // Without a News payload that has an app id, no request is made; the sender and article
        // ids may still be null and are passed on as they are.
        val appId = (viewModel.articleSource.value?.data as? News)?.appId ?: return
        val senderId = (viewModel.articleSource.value?.data as? News)?.senderId
        val senderTypeName = (viewModel.mediatorArticle.value as? Sender)?.typeName
        val articleId = (viewModel.articleSource.value?.data as? News)?.id
        // collectLatest cancels the handling of an earlier emission when a newer one arrives.
        viewModel.widgetRepository
            .loadWidget(
                appId,
                appName = "app-blog",
                widgetName = "blog-article",
                forceRefresh = forceRefresh,
                translations = translations,
                senderId = senderId,
                authorTypeName = senderTypeName,
                articleId = articleId
            )
            .flowOn(Dispatchers.IO)
            .collectLatest(ChannelDeletionAdapter(viewModel))
    }

    // endregion
}
