/*
 * Fetches the social reaction types through the repository's API interface and returns the
 * response only when it succeeded. A failed response is logged with its message, code and error
 * body, then thrown as UnsuccessfulRequestException.
 */
package app.widget

import com.quaranix.messenger.android.io.model.receive.SocialReaction as SocialReactionType
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import retrofit2.Response
import timber.log.Timber

internal class SocialReactionTypesFetcher(private val repository: ReactionRepository) {
    suspend fun fetch(): Response<List<SocialReactionType>> {
        val apiResponse = repository.coyoApiInterface.fetchSocialReactionTypes()
        if (apiResponse.isSuccessful) {
            return apiResponse
        } else {
            // Reading errorBody() as a string consumes it.
            Timber.d("SocialReactionsRepositoryImpl:  ${apiResponse.message()} ${apiResponse.code()} ${apiResponse.errorBody()?.string()}")
            throw UnsuccessfulRequestException
        }
    }
}
