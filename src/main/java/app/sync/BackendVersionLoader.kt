package app.sync

import com.quaranix.messenger.android.io.model.receive.BackendVersion

/**
 * Loader for backend version from API endpoints.
 */
internal class BackendVersionLoader(
    private val backendRepository: OnboardingScope
) {

    /**
     * Loads the backend version from the API, falling back to the legacy endpoint.
     */
    internal suspend fun loadBackendVersion() {
        // The legacy endpoint is tried only when this first call returns a non-success status; a
        // thrown exception skips the fallback and reaches the caller.
        val response = backendRepository.onboardApi.getBackendVersion()
        if (response.isSuccessful) {
            val backendVersion = response.body()
            backendRepository.sharedPrefs.backendVersion = backendVersion
        } else {
            val legacyResponse = backendRepository.onboardApi.getBackendVersionWithLegacy()
            // If both endpoints fail, nothing is saved and the previously stored version stays.
            if (legacyResponse.isSuccessful) {
                val backendVersion = legacyResponse.body()
                backendRepository.sharedPrefs.backendVersion = backendVersion
            }
        }
    }
}
