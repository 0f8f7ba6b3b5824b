package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import hx.u0_2
import lx.c_2

class CapabilitiesFetcher(private val previewManager: CapabilityCache) {
    /**
     * Returns the capabilities response; throws UnsuccessfulRequestException after logging when
     * the response reports failure.
     */
    suspend fun fetch(): u0_2<*> {
        val capabilitiesResponse = previewManager.coyoApi.capabilities()
        if (!capabilitiesResponse.a.N()) {
            c_2.a.d("capabilitiesResponse: ${capabilitiesResponse.a.L}")
            throw UnsuccessfulRequestException
        }
        return capabilitiesResponse
    }
}
