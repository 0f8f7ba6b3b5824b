/*
 * When the user is logged in, fetches reaction types through retry(3) and stores the body in
 * shared preferences. Any exception is logged and swallowed.
 */
package app.widget

import app.sync.retry
import timber.log.Timber

internal class SocialReactionTypesSync(private val repository: ReactionRepository) {
    suspend fun sync() {
        if (repository.sharedPrefsStorage.isLoggedIn) {
            try {
                val response = retry(3) { SocialReactionTypesFetcher(repository).fetch() }
                if (response.isSuccessful) {
                    val socialReactionTypes = response.body()
                    // A null body is stored as an empty list.
                    repository.sharedPrefsStorage.socialReactions = socialReactionTypes.orEmpty()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
