/*
 * Marks the shared session active only when the stored API context is exactly "api".
 */
package app.onboard

import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel

suspend fun OnboardingViewModel.checkLoginType() {
    sharedDataStore.setSessionActive(sharedPrefsStorage.getApiContext() == "api")
}
