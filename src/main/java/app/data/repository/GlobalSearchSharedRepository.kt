package app.data.repository

/**
 * The newer global search's data source (GlobalSearchRepository over the search API): one page of
 * hits of one entity type, the parameters named as the paging source passes them.
 */
interface GlobalSearchSharedRepository {
    suspend fun searchByType(
        type: String,
        query: String,
        page: Int,
        size: Int,
        currentLang: String,
        fallbackLanguage: String
    ): Any?
}
