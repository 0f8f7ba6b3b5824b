/*
 * Stores the like counts keyed by this file's id from a logged API response on its details object
 * and returns the whole map.
 */
package app.api

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import retrofit2.Response as ApiResponse
import app.worker.logCacheResponse

class LikeCountUpdater(private val details: FileDetails) {
    suspend operator fun invoke(
        apiResponse: ApiResponse<*>
    ): Map<String?, LikeCountResponse>? {
        val result = apiResponse.logCacheResponse()
        // The loop variable shadows the field, so the field is reached through this.details.
        result?.forEach { details ->
            val key = details.key
            val map = details.value
            if (this.details.id == key) {
                this.details.likeCountResponse = map
            }
        }
        return result
    }
}
