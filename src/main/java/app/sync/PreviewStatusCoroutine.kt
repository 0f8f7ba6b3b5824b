/*
 * Asks the API for one file's image preview status by file id and server id, suspending on the Rx
 * Single and returning the status from the response.
 */
package app.sync

import app.logging.Logger
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.PreviewStatusResponse
import kotlinx.coroutines.rx2.await

class PreviewStatusCoroutine(private val repository: CapabilityCache, private val fileId: String,
                             private val fileServerId: String) {

    suspend fun fetchStatus(): PreviewStatus? {
        // The !! throws if no Single is returned; errors are logged as warnings and then thrown by
        // await, and the cast throws for any other response type.
        val status = repository.coyoApiInterface.getImagesPreviewStatus(
            fileId, fileServerId)!!.flatMap { ResponseFlatMapper(it) }.doOnError {
            Logger.w("Failed to query image preview status", it)
        }.await() as PreviewStatusResponse

        return status.status
    }
}
