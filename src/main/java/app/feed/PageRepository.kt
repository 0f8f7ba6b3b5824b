/*
 * Fetches pages and page subscriptions from the server, merges the two into Page rows and keeps
 * the local page table in step. getPage reads from the table and falls back to loadPage only when
 * no row is stored yet. fetchPageFeed refreshes one slice of the feed, while loadSubscribedPages
 * returns pages without storing them. Subscribe and unsubscribe change the server first and touch
 * the local row only after a successful response. The loading methods catch their failures, report
 * them, and end with an empty or unchanged result.
 */
package app.feed

import timber.log.Timber
import androidx.paging.PagedList
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.event.types.PageWithSubscriptionInfo
import app.persistence.dao.PageAppDao
import app.persistence.dao.PageDao
import app.persistence.dao.updateChannelSubscribed
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionsSendersResponse
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType
import com.quaranix.messenger.android.io.persistence.data.Subscription
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class PageRepository(
    val apiInterface: CoyoApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage,
    val errorHandler: ErrorStateViewModel,
    val pageDao: PageDao,
    private val appsDao: PageAppDao,
    val coroutineCtx: CoroutineContext,
) {

    companion object {
        private val config = PagedList.Config.Builder().apply {
            setEnablePlaceholders(true)
            setPageSize(10)
        }.build()
    }

    // The page detail screen records each opening: no store for it in this version
    suspend fun updateLastClickedTime(pageId: String) {}

    /**
     * Cold flow: each collector first reads the stored row and triggers a server load only when
     * there is none, then follows the stored flow.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPage(pageId: String): Flow<Page?> = flow {
        val stored = pageDao.findByIdOrSlug(pageId) as Flow<Page?>
        // a page reached otherwise than through the pages list (a shared card, a link, by id or slug): the server's, stored
        if (stored.first() == null) loadPage(pageId)
        // emitAll collects the stored flow again after any load, so a row written by loadPage can
        // be read back. If loadPage stored nothing, the collector still gets no page.
        emitAll(stored)
    }

    private suspend fun loadPage(pageIdOrSlug: String) = try {
        // A null body, as on an error status, stores nothing. The subscription lookup asks only
        // for this page's id, so any returned entry marks the page subscribed.
        apiInterface.getPage(pageIdOrSlug, "*").body()?.let { page ->
            val subscription = (apiInterface.getSubscriptions(sharedPrefsStorage.userId, listOf(page.id)).body()
                as List<SubscriptionsResponse>?)?.firstOrNull()
            // autoSubscribe stays false unless the found subscription says true, and with no
            // subscription both flags are false.
            pageDao.upsert(listOf(PageWithSubscriptionInfo(page, subscription != null, subscription?.autoSubscribe == true).toPage()))
        }
    } catch (e: Exception) {
        // A failure of either request or of the upsert is handed to errorHandler and swallowed, so
        // getPage goes on to emit whatever is stored.
        errorHandler.handleError(e)
    }

    /**
     * Unlike fetchPageFeed, this method does not write the pages it returns to pageDao.
     */
    suspend fun loadSubscribedPages(): List<Page> {
        try {
            val senders = apiInterface.getSubscriptionsSenders(sharedPrefsStorage.userId, 0, 70, 0, "type=page")
            Timber.d("getSubscriptionsSenders: ${senders.body()}")
            if (!senders.isSuccessful) {
                return emptyList()
            }
            val ids = (senders.body() as SubscriptionsSendersResponse?)?.page?.content?.map { it.id }
            // Null or empty ids skip the page request and fall through to the final empty list.
            if (!ids.isNullOrEmpty()) {
                val response = apiInterface.getPagesByIds(pagesIds = ids, filters = null)
                Timber.d("getPagesByIds: ${response.body()}")
                if (response.isSuccessful) {
                    // associateBy keeps the last page for an id the server repeats. For example,
                    // ids [a, b, c] with a response of [c, a] give the pages [a, c]; b is dropped.
                    val map =
                        (response.body() as List<PageItemResponse>?)?.associateBy { it.id }
                    // Keeps the order of the subscribed sender ids
                    return ids.mapNotNull { id ->
                        map?.get(id)?.let {
                            // Pages of the user's subscribed senders (autoSubscribe is not in this response)
                            PageWithSubscriptionInfo(it, subscribed = true, autoSubscribe = false).toPage()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A ClassCastException from one of the body casts bypasses errorHandler, and every
            // other exception goes to it. Both cases return an empty list.
            if (e is ClassCastException) {
                // Unexpected response shapes are reported to Crashlytics only
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("ClassCastException: ${e.localizedMessage}")
                crashlytics.recordException(e)
            } else {
                errorHandler.handleError(e)
            }
        }
        return emptyList()
    }

    /**
     * Fetches one slice of the sorted feed, passing start and end through unchanged. It looks up
     * the user's subscriptions for those pages in a single call and stores the merged rows tagged
     * with the requested type.
     */
    suspend fun fetchPageFeed(start: Int, type: PageLocalType, end: Int): List<Page> {
        try {
            val feedResponse = apiInterface.getPageFeed(
                null,
                start,
                end,
                type.let {
                    // The when must cover every PageLocalType, and ALL sends an empty filter
                    // string.
                    when (it) {
                        PageLocalType.ALL -> ""
                        PageLocalType.SUBSCRIBED -> "status=SUBSCRIBED"
                    }
                },
                "*",
                "displayNameSort.en"
            )

            // All page ids are joined into one comma-separated string that is sent as a single
            // list element: pages p1 and p2 give listOf("p1,p2").
            val senderIds =
                (feedResponse.body() as ContentResponse<PageItemResponse>?)?.content?.joinToString(
                    ","
                ) { it.id }

            // A null feed body yields no ids and a locally built empty success, so no subscription
            // request is made.
            val subscriptionsResponse = senderIds?.let {
                apiInterface.getSubscriptions(sharedPrefsStorage.userId, listOf(senderIds))
            } ?: Response.success(emptyList<SubscriptionsResponse>())

            val feedSenders = (ResponseUtils.bodyOrNull(feedResponse) as ContentResponse<PageItemResponse>?)?.content.orEmpty()

            // The map is keyed by senderId so each page finds its own subscription. A page with no
            // entry is stored as unsubscribed and without autoSubscribe.
            val subscriptions = (subscriptionsResponse.body() as List<SubscriptionsResponse>?)?.associateBy { it.senderId }.orEmpty()

            val pages = feedSenders.map { page ->
                PageWithSubscriptionInfo(
                    pageItemResponse = page,
                    subscribed = subscriptions[page.id] != null,
                    autoSubscribe = subscriptions[page.id]?.autoSubscribe == true
                )
            }.map { it.toPage().copy(localType = type) }

            // The first page drops the stored pages absent from it; a later page is stored beside the others.
            if (start == 0) pageDao.removeMissingItems(pages) else pageDao.upsert(pages)
            return pages
        } catch (e: Exception) {
            // Errors from either request or from pageDao go to errorHandler, and the caller gets
            // an empty list even if the feed itself arrived.
            errorHandler.handleError(e)
        }

        return emptyList()
    }

    /**
     * The server is asked first. An exception from the call is not caught here and reaches the
     * caller, and a failed response returns false with no local change.
     */
    suspend fun subscribeToPage(page: Page): Boolean {
        val userId = sharedPrefsStorage.userId
        val pageId = page.id
        return apiInterface.addSubscription(
            userId,
            Subscription(null, pageId, pageId, "page", null)
        ).let {
            if (it.isSuccessful) {
                // The new count comes from the page the caller passed, not from the table: 4
                // becomes 5, and a missing count is taken as 0, giving 1.
                pageDao.updateChannelSubscribed(
                    id = page.id,
                    subscribed = true,
                    newCount = (page.userSubscriptionsCount ?: 0) + 1
                )
                true
            } else false
        }
    }

    /**
     * Mirrors subscribeToPage. A failed response returns false and leaves the row as it was.
     */
    suspend fun unsubscribeFromPage(page: Page): Boolean {
        val userId = sharedPrefsStorage.userId
        val id = page.id
        return apiInterface.deleteSubscription(userId, id).let {
            if (it.isSuccessful) {
                // On success the count from the passed page drops by one, so 5 becomes 4.
                pageDao.updateChannelSubscribed(
                    id = page.id,
                    subscribed = false,
                    newCount = (page.userSubscriptionsCount ?: 0) - 1
                )
                true
            } else false
        }
    }
}
