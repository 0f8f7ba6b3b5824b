/*
 * Feeds page search results to Android paging, one numbered page per load. Page 0 loads first,
 * each later load asks for the next page number, and loading backwards does nothing. Each page
 * comes from a blocking page-feed call filtered by the search term and content ids, followed by
 * one subscriptions call covering all returned ids. The two results are merged so every item
 * records whether the user is subscribed and whether auto-subscribe is on. A failed load goes to
 * the error view model and never calls the callback.
 */
package app.feed

import app.event.types.PageWithSubscriptionInfo
import app.search.SearchableItem
import app.worker.ResponseUtils
import androidx.paging.PageKeyedDataSource
import app.errors.ErrorStateViewModel
import app.core.JsonMapParser
import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse
import retrofit2.Response

class PageSearchDataSource(
    private val searchTerm: String,
    private val pageRepository: PageRepository,
    private val contentIds: List<String>?,
    private val errorHandler: ErrorStateViewModel
) : PageKeyedDataSource<Int, SearchableItem>() {

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, SearchableItem>
    ) {
        val currentPage = params.key
        try {
            val items = fetchPageItems(currentPage, searchTerm, contentIds)
            // The next key is the current page plus one: key 3 loads page 3 and passes on 4.
            callback.onResult(items, currentPage + 1)
        } catch (ex: Exception) {
            errorHandler.handleError(ex)
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, SearchableItem>
    ) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, SearchableItem>
    ) {
        try {
            val items = fetchPageItems(0, searchTerm, contentIds)
            // There is no previous key, and next key 1 lets loadAfter continue from page 1.
            callback.onResult(items, null, 1)
        } catch (ex: Exception) {
            errorHandler.handleError(ex)
        }
    }

    fun fetchPageItems(
        page: Int,
        searchTerm: String,
        contentIds: List<String>?
    ): List<SearchableItem> {
        val pageFeedResponse = pageRepository.apiInterface.getPageFeed(
            page,
            null,
            JsonMapParser.buildFilters("", contentIds),
            10,
            "displayName,description",
            searchTerm,
            "displayNameSort.en"
        ).execute()
        val resp = pageFeedResponse.body()

        val subscriptions =
            if (resp != null) {
                // All item ids are joined into one comma-separated string sent as a single-element
                // list, so ids a and b give ["a,b"]. Null content or a null subscriptions body
                // yields an empty list.
                resp.content?.joinToString(",") { it.id }?.let {
                    pageRepository.apiInterface.getSubscriptionsSynchronously(
                        pageRepository.sharedPrefsStorage.userId,
                        listOf(it)
                    )
                }?.execute()?.body() ?: listOf()
            } else Response.success<List<SubscriptionsResponse>>(listOf()).body()
        // Keyed by senderId, so an item matches a subscription whose senderId equals the item id.
        // If two subscriptions share a senderId, the later one wins.
        val subscriptionsMap = subscriptions?.associateBy { it.senderId } ?: mapOf()
        // A failed feed response gives an empty page.
        return ResponseUtils.bodyOrNull(pageFeedResponse)?.content?.map {
            val subscription = subscriptionsMap[it.id]
            SearchableItem(
                PageWithSubscriptionInfo(
                    it,
                    subscription != null,
                    subscription?.autoSubscribe ?: false
                ).toPage()
            )
        } ?: listOf()
    }
}
