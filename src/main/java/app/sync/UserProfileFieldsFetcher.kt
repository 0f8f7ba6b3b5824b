/*
 * Calls the profile-fields endpoint and hands back only successful responses. A failed call is
 * logged and thrown as UnsuccessfulRequestException.
 */
package app.sync

import app.logging.Logger
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import retrofit2.Response

/**
 * Fetcher for user profile fields from the API.
 */
internal class UserProfileFieldsFetcher(
    private val backendRepository: OnboardingScope
) {

    /**
     * Fetches user profile fields from the API.
     */
    internal suspend fun fetchUserProfileFields(): Response<List<SectionResponse>> {
        val profileFieldsResponse = backendRepository.api.userProfileFields()
        if (!profileFieldsResponse.isSuccessful) {
            // Calling string() on the error body reads it, so the body cannot be read again after
            // this.
            Logger.error("profileFieldsResponse: ${profileFieldsResponse.message()} ${profileFieldsResponse.code()} ${profileFieldsResponse.errorBody()?.string()}")
            throw UnsuccessfulRequestException
        }
        // Only successful responses get here, but the caller must still handle a null body.
        return profileFieldsResponse
    }
}
