/*
 * Fetches capabilities through CapabilitiesFetcher under retry(3), maps a successful body onto the
 * cache and saves it. Unsuccessful requests clear the saving flag, cancellation propagates and
 * other errors go to the cache's error handler.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.CapabilitiesResponse
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import java.util.concurrent.CancellationException

class CapabilitiesLoader(private val previewManager: CapabilityCache) {
    suspend fun load() {
        try {
            val capabilitiesResponse = retry(3) {
                CapabilitiesFetcher(previewManager).fetch()
            }
            if (capabilitiesResponse.isSuccessful) {
                (capabilitiesResponse.body() as CapabilitiesResponse?)?.let {
                    val capabilities = it.toPreviewCapabilityMap()
                    previewManager.apply {
                        this.capabilities = capabilities
                        // An empty map saves what loadCapabilities returns instead.
                        saveCapabilities(if (capabilities.isEmpty()) loadCapabilities() else capabilities)
                    }
                }
            }
        } catch (_: UnsuccessfulRequestException) {
            previewManager.apply {
                saving.set(false)
            }
        } catch (e: CancellationException) {
            // Rethrown so the Throwable catch below never swallows cancellation.
            throw e
        } catch (e: Throwable) {
            previewManager.apply {
                errorHandler.handleError(e)
            }
        }
    }
}
