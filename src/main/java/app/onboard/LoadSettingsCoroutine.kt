/*
 * Copies the login session from the shared preferences storage into the shared data store in one
 * saveSession call. Cookies are joined with "; ", so a list holding "a=1" and "b=2" is stored as
 * "a=1; b=2".
 */
package app.onboard

import app.session.SharedDataStore
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

class LoadSettingsCoroutine(
    val viewModel: OnboardingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataStore = viewModel.sharedDataStore
        val storage = viewModel.sharedPrefsStorage
        (dataStore as SharedDataStore).saveSession(
            storage.domain,
            storage.accessToken,
            storage.csrfToken,
            storage.cookies.joinToString("; "),
            storage.userId,
            storage.isApiContext
        )
    }
}
