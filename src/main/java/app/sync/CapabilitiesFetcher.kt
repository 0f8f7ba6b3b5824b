/*
 * Requests capabilities through the cache's API interface and returns the response only when it
 * succeeds; otherwise it logs the response message and throws UnsuccessfulRequestException.
 */
package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import retrofit2.Response
import timber.log.Timber

class CapabilitiesFetcher(private val previewManager: CapabilityCache) {
    suspend fun fetch(): Response<*> {
        val capabilitiesResponse = previewManager.coyoApiInterface.capabilities()
        if (!capabilitiesResponse.isSuccessful) {
            Timber.e("capabilitiesResponse: ${capabilitiesResponse.message()}")
            throw UnsuccessfulRequestException
        }
        return capabilitiesResponse
    }
}
