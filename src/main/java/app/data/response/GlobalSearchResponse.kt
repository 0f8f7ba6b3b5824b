/*
 * Pairs a search result with a total count; its companion's serializer() returns
 * GlobalSearchResponseSerializer.
 */
package app.data.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GlobalSearchResponse(
    val result: GlobalSearchResult,
    val total: Int
) {
    companion object {
        fun serializer(): KSerializer<GlobalSearchResponse> = GlobalSearchResponseSerializer
    }
}
