/*
 * Forwards global search calls to ApiService. globalSearch passes its arguments straight through.
 * searchByType first maps the type string to the kotlinx serializer for that result item class. It
 * resolves the serializer before any request, so an unknown type fails with
 * IllegalArgumentException and nothing is sent.
 */
package app.data.repository

import app.data.response.BlogArticleItem
import app.data.response.EventItem
import app.data.response.FileItem
import app.data.response.PageItem
import app.data.response.TimelineItem
import app.data.response.WikiArticleItem
import app.data.response.WorkspaceItem
import app.remote.ApiService
import model2.GlobalSearchType

class GlobalSearchRepository(private val apiService: ApiService): GlobalSearchSharedRepository {
    override suspend fun globalSearch(searchTerm: String, language: String, fallbackLanguage: String) =
        apiService.fetchGlobalSearch(searchTerm, language, fallbackLanguage)

    override suspend fun searchByType(
        type: String,
        search: String,
        page: Int,
        pageSize: Int,
        language: String,
        query: String
    ) : Any? {

        val getSerializer = { itemType: String ->

            val foundType = GlobalSearchType.values().find {
                // Matching trims the input and ignores case, so " PAGE " would match a key "page";
                // the untrimmed type string is still what goes to the API.
                it.key.equals(itemType.trim(), ignoreCase = true)
            }

            when (foundType) {
                GlobalSearchType.PAGE -> PageItem.serializer()
                GlobalSearchType.BLOG_ARTICLE -> BlogArticleItem.serializer()
                GlobalSearchType.WIKI_ARTICLE -> WikiArticleItem.serializer()
                GlobalSearchType.FILE -> FileItem.serializer()
                GlobalSearchType.TIMELINE_ITEM -> TimelineItem.serializer()
                GlobalSearchType.WORKSPACE -> WorkspaceItem.serializer()
                GlobalSearchType.EVENT -> EventItem.serializer()

                null -> throw IllegalArgumentException("Unknown New GlobalSearch type: $itemType")
            }
        }

        val finalSerializer = getSerializer(type)

        // The query argument is passed on as fallbackLanguage and pageSize as size; the result is
        // returned as ApiService gives it.
        return apiService.fetchSingleTypedGlobalSearch(
            type = type,
            searchTerm = search,
            page = page,
            size = pageSize,
            language = language,
            serializer = finalSerializer,
            fallbackLanguage = query
        )
    }
}
