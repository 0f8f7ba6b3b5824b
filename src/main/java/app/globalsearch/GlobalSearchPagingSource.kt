/*
 * Loads global search results page by page for Jetpack Paging, keyed by a zero-based page number.
 * load picks one of two backends by useNewSearchApi: either the shared repository, with the type
 * turned into a backend string and the caller's loadSize, or an older REST endpoint called
 * synchronously with a fixed page size. Both paths map raw results to GlobalSearchEntityUiModel
 * through Flow2 and report whether the page was the last one. getRefreshKey then finds the page to
 * reload around the user's scroll position.
 */
package app.globalsearch

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult.Error as LoadResultError
import androidx.paging.PagingSource.LoadResult.Page as LoadResultPage
import androidx.paging.PagingSource as PagingSource2
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.data.repository.GlobalSearchSharedRepository
import app.data.response.SearchApiResponse
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import mapping.Flow2
import search.results.GlobalSearchEntityUiModel
import search.results.SearchType

class GlobalSearchPagingSource(
    val coyoApiInterface: CoyoApiInterface,
    val type: SearchType,
    val searchTerm: String,
    val useNewSearchApi: Boolean,
    val globalSearchSharedRepository: GlobalSearchSharedRepository,
    val currentLanguage: String,
    val fallbackLanguage: String
) : PagingSource2<Int, GlobalSearchEntityUiModel>() {

    override fun getRefreshKey(state: PagingState<Int, GlobalSearchEntityUiModel>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from a neighbour: a page with prevKey 2 is page
            // 3, and the first page, with prevKey null and nextKey 1, gives 0. Returns null when
            // no anchor is known, so loading starts over from the initial key.
            closestPage?.prevKey?.let { it + 1 } ?: closestPage?.nextKey?.let { it - 1 }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GlobalSearchEntityUiModel> {
        return try {
            // The first load has no key, so it starts at page 0.
            val page = params.key ?: 0

            val data: List<GlobalSearchEntityUiModel>
            val isLast: Boolean

            if (useNewSearchApi) {
                // The when covers every SearchType, so adding an entry stops compilation here
                // until it is mapped; EVERYTHING sends its own key unchanged.
                val stringType = when (type) {
                    SearchType.EVERYTHING -> type.key
                    SearchType.PAGES -> "page"
                    SearchType.COMMUNITIES -> "workspace"
                    SearchType.EVENTS -> "event"
                    SearchType.TIMELINE_POSTS -> "timeline_item"
                    SearchType.BLOG_ARTICLES -> "blog_article"
                    SearchType.WIKI_ARTICLES -> "wiki_article"
                    SearchType.FILES -> "file"
                }

                // The result is cast to SearchApiResponse; any other type throws, and the catch
                // below turns that into LoadResult.Error.
                val response = globalSearchSharedRepository.searchByType(
                    type = stringType,
                    query = searchTerm,
                    page = page,
                    size = params.loadSize,
                    currentLang = currentLanguage,
                    fallbackLanguage = fallbackLanguage
                ) as SearchApiResponse<*>

                data = response.results.content.map { Flow2.toEntity(it.data, type, currentLanguage) }
                isLast = response.results.last
            } else {
                // The old endpoint always loads pages of 20 items
                val response = coyoApiInterface.getSpecificGlobalSearchResult(
                    page,
                    20,
                    searchTerm,
                    "author=100&modified&sender=100&type27",
                    "type=${type.key}",
                    "SCORE",
                ).execute()
                // execute() blocks the calling thread until the response arrives. An HTTP failure
                // becomes an Error result here instead of an exception.
                if (response.raw().isSuccessful) {
                    val bodyResponse = ResponseUtils.bodyOrNull(response) as ContentResponse<SearchResultEntityResponse>?
                    val uiModels = bodyResponse?.content?.let {
                        Flow2.toUiModels(it, type)
                    }.orEmpty()
                    data = uiModels
                    // A missing body yields an empty page and counts as the last one, so paging
                    // stops instead of requesting further pages.
                    isLast = bodyResponse == null || bodyResponse.last
                } else {
                    return LoadResultError(Exception("Old API failed: ${response.raw().message}"))
                }
            }

            // Keys are neighbouring page numbers. Page 0 has no prevKey, and page 3 of a longer
            // result gets prevKey 2 and nextKey 4; the last page gets no nextKey.
            LoadResultPage(
                data = data,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (isLast) null else page + 1
            )
        } catch (e: Exception) {
            // Any exception thrown by the request or the mapping ends this load as an Error
            // result, which Paging can retry.
            LoadResultError(e)
        }
    }
}
