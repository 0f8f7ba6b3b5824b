/*
 * Removes locally stored unfollowed pages of the model's local type, refetches the feed from
 * offset 0 in batches of 12, then posts false to networkState.
 */
package app.pages.model

import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel

class ClearLocalPagesCoroutine(private val model: PageSubscriptionViewModel) {
    suspend fun execute() {
        model.pageDao.deleteUnfollowed(model.pageLocalType)
        val repo = model.pageRepository
        repo.fetchPageFeed(0, model.pageLocalType, 12)
        model.networkState.postValue(false)
    }
}
