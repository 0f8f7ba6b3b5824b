/*
 * Writes per-article like data from a response body map onto the matching articles and returns the
 * map, or null when there is no body.
 */
package app.wiki

import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import retrofit2.Response as ApiResponse

class LikeCountUpdateLambda(
    private val articles: List<WikiArticleResponse>
) {
    suspend fun invoke(result: ApiResponse<*>): Map<*, *>? {
        val map = ResponseUtils.bodyOrNull(result) as Map<*, *>?
        map?.let { m ->
            for (entry in m.entries) {
                val id = entry.key
                // A null value is stored as is, clearing that article's likeCountResponse; keys
                // matching no article are ignored.
                val likeCount = entry.value as LikeCountResponse?
                articles.find { it.id == id }?.let { article ->
                    article.likeCountResponse = likeCount
                }
            }
        }
        return map
    }
}
