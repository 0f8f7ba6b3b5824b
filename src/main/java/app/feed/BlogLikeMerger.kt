/*
 * Copies like counts from a response onto the matching blog items in place, and returns the same
 * map.
 */
package app.feed

import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import retrofit2.Response

class BlogLikeMerger(private val items: List<BlogItemDetailResponse>) {

    fun merge(
        response: Response<*>
    ): Map<String, LikeCountResponse>? {
        // Keys with no item of that id are skipped; if ids repeat, only the first matching item
        // gets the count.
        val blogLikesResponse = ResponseUtils.bodyOrNull(response) as Map<String, LikeCountResponse>?

        blogLikesResponse?.forEach { (key, value) ->
            // set like count to original response object
            items.find { it.id == key }?.likeCountResponse = value
        }

        return blogLikesResponse
    }
}
