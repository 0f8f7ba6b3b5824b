/*
 * Marks the session active on the shared data store only when the stored API context equals "api";
 * any other value marks it inactive. The context is read fresh from preferences on every run.
 */
package app.onboard

import app.session.SharedDataStore
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

class CheckApiSettingCoroutine(
    val viewModel: OnboardingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = viewModel
        val dataStore = model.sharedDataStore
        val apiContext = model.sharedPrefsStorage.getApiContext()
        (dataStore as SharedDataStore).setSessionActive(apiContext == "api")
    }
}
