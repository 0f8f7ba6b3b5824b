/*
 * Loads a page by id. If it is still the pending page, publishes its id as the selected news and
 * ends loading. Exceptions go to errorState.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.NewsViewModel
import com.quaranix.messenger.android.io.model.receive.PageItemResponse

    internal suspend fun NewsViewModel.fetchPage(pageId: String) {
        try {
            val response = pageRepository.api.getPage(
                pageId,
                "*"
            )
            val page: PageItemResponse? = response.body()
            // Drops a response for a page that is no longer pending.
            if (pendingPageId == pageId) {
                selectedNews.postValue(page?.id)
                loadingState.postValue(false)
                pendingPageId = null
            }
        } catch (e: Exception) {
            errorState.handle(e)
        }
    }
