/*
 * Loads the current user via me() and returns the response only when it succeeded.
 */
package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import app.logging.Logger
import retrofit2.Response

internal suspend fun OnboardingCoordinator.updatePermissionsCoroutine(): Response<*> {
    val updatePermissionsResponse = apiInterface.me()
    if (!updatePermissionsResponse.isSuccessful()) {
        Logger.warn("updatePermissionsResponse: ${updatePermissionsResponse.message()}")
        // An unsuccessful status is logged with its message and ends the call with this exception.
        throw UnsuccessfulRequestException
    }
    return updatePermissionsResponse
}
