/*
 * Fetches public settings through the onboarding API and returns the Retrofit response. On an
 * unsuccessful raw response it logs the message, code and error body and throws
 * UnsuccessfulRequestException.
 */
package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import app.logging.Logger
import retrofit2.Response

class PublicSettingsFetchTask(
    private val owner: OnboardingScope,
) {
    suspend fun run(): Response<*> {
        val publicSettingsResponse =
            owner.onboardApi.publicSettings()
        if (!publicSettingsResponse.raw().isSuccessful) {
            Logger.error("publicSettingsResponse: " + publicSettingsResponse.raw().message + " " + publicSettingsResponse.raw().code + " " + (publicSettingsResponse.errorBody()?.string()))
            throw UnsuccessfulRequestException
        }
        return publicSettingsResponse
    }
}
