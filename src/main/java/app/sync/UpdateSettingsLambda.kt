package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import hx.u0_2
import lx.c_2

class UpdateSettingsLambda(private val coyoApi: OnboardingScope) {

    suspend operator fun invoke(): u0_2<*> {
        val resp = coyoApi.api.settings()
        // An unsuccessful response is logged with its status details and error body, then turned
        // into an exception, so callers only ever get successful responses.
        if (!resp.a.N()) {
            val logger = c_2.a
            val rawResponse = resp.a
            val errorBody = resp.c
            logger.d("updateSettingsResponse:  ${rawResponse.L} ${rawResponse.M} ${errorBody?.m0()}")
            throw UnsuccessfulRequestException
        }
        return resp
    }
}
