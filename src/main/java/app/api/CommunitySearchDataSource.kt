/*
 * Pages community search results for a paging list. loadInitial fetches page 0 and passes on key
 * 1, and each loadAfter fetches the page for its key and passes on key + 1. Each page is one
 * blocking request to the community feed, sorted by display name at ten items per page. The
 * request filters out archived communities and limits results to the given categories, and each
 * result is mapped to a SearchableItem. Any exception goes to the error handler, and in that case
 * the callback is not called.
 */
package app.api

import androidx.paging.PageKeyedDataSource
import app.core.JsonMapParser
import app.errors.ErrorStateViewModel
import app.search.SearchableItem
import app.sync.CommunityMapper
import app.worker.ResponseUtils

class CommunitySearchDataSource(
    private val searchTerm: String,
    private val communityRepository: CommunityRepository,
    private val categories: List<String>?,
    private val errorHandler: ErrorStateViewModel
) : PageKeyedDataSource<Int, SearchableItem>() {

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, SearchableItem>
    ) {
        try {
            val communities = searchCommunities(params.key, searchTerm, categories)
            callback.onResult(communities, params.key + 1)
        } catch (e: java.lang.Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Paging only moves forward from page 0, so there is never a page before the current one to
     * load.
     */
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
            val initialPage = 0
            val communities = searchCommunities(initialPage, searchTerm, categories)
            // Returns no previous key and 1 as the next key.
            callback.onResult(communities, null, initialPage + 1)
        } catch (e: java.lang.Exception) {
            errorHandler.handleError(e)
        }
    }

    private fun searchCommunities(
        page: Int,
        searchTerm: String,
        categories: List<String>?
    ): List<SearchableItem> {

        val response = communityRepository.apiInterface.getCommunityFeed(
            page,
            null,
            "displayName.sort",
            10,
            "allCategories%3D0%26archived%3D0%26categories%3D0",
            "displayName,description",
            JsonMapParser.buildFilters("archived=false", categories),
            "*",
            true,
            searchTerm
        ).execute()!!
        // If bodyOrNull gives null or the body has no content, the page is an empty list.
        return ResponseUtils.bodyOrNull(response)?.content?.map { SearchableItem(CommunityMapper.toCommunity(it)) } ?: emptyList()
    }

}
