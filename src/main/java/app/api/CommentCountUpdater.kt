/*
 * Reads a file's comment count from a logged API response and saves it to the file details table.
 */
package app.api

import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import retrofit2.Response as ApiResponse
import app.worker.logCacheResponse

class CommentCountUpdater(
    private val details: FileDetails,
    private val repository: FileDetailsRepository
) {
    suspend operator fun invoke(
        apiResponse: ApiResponse<*>
    ): Map<String?, Any>? {
        val result = apiResponse.logCacheResponse()
        result?.forEach { entry ->
            val key = entry.key as String?
            val map = entry.value as ContentResponse
            if (details.id == key) {
                details.commentCount = map.totalElements
            }
            // This runs for every map entry, not only on a match, so each entry rewrites the same
            // row; a null count is stored as 0.
            repository.database.fileDetailsDao().updateStatus(details.commentCount ?: 0, details.id)
        }

        return result
    }
}
