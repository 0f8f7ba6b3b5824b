package app.data.repository

/**
 * The global search of the shared client, as the search screens call it: the grouped search over
 * all types, and one page of a single type.
 */
interface GlobalSearchSharedRepository {
    suspend fun globalSearch(searchTerm: String, language: String, fallbackLanguage: String): Any?

    suspend fun searchByType(
        type: String,
        query: String,
        page: Int,
        size: Int,
        currentLang: String,
        fallbackLanguage: String
    ): Any?
}
