/*
 * Requests the next feed batch of 12, using the number of locally stored subscribed pages as the
 * offset; for example, 24 stored pages gives offset 24.
 */
package app.pages.model

import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel

class CountSubscribedPagesCoroutine(private val model: PageSubscriptionViewModel ) {
    suspend fun execute() {
        val repo = model.pageRepository
        val currentCount = model.pageDao.countSubscribedPages(model.pageLocalType)
        repo.fetchPageFeed(currentCount, model.pageLocalType,  12)
    }
}
