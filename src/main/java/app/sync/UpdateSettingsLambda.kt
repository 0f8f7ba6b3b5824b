/*
 * Fetches settings through the scope's API. A non-success status is logged with its message, code
 * and error body before UnsuccessfulRequestException is thrown; a success returns the response
 * unchanged.
 */
package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import retrofit2.Response
import timber.log.Timber

class UpdateSettingsLambda(private val coyoApi: OnboardingScope) {

    suspend operator fun invoke(): Response<*> {
        val resp = coyoApi.api.settings()
        if (!resp.isSuccessful) {
            val logger = Timber
            val rawResponse = resp.raw()
            val errorBody = resp.errorBody()
            // string() reads the error body, so it cannot be read again afterwards.
            logger.e("updateSettingsResponse:  ${rawResponse.message} ${rawResponse.code} ${errorBody?.string()}")
            throw UnsuccessfulRequestException
        }
        return resp
    }
}
