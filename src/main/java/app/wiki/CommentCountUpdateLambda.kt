/*
 * Copies per-article comment totals from a response body map onto the given articles, changing
 * them in place, and returns the same map.
 */
package app.wiki

import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import retrofit2.Response as ApiResponse

class CommentCountUpdateLambda(
    private val articles: List<WikiArticleResponse>
) {
    suspend fun invoke(result: ApiResponse<*>): Map<*, *>? {
        val map = ResponseUtils.bodyOrNull(result) as Map<*, *>?
        map?.let { m ->
            for (entry in m.entries) {
                val id = entry.key
                // Keys without a matching article are skipped, and for duplicate ids only the
                // first article is updated; a value that is not a ContentResponse makes the cast
                // throw.
                articles.find { it.id == id }?.let { article ->
                    article.commentCount = (entry.value as ContentResponse<*>).totalElements
                }
            }
        }
        // Null when the response has no body.
        return map
    }
}
