/*
 * Fetches the Keycloak feature flags, stores whether the mobile feature is enabled, and calls
 * retry after a successful read.
 */
package app.sync

import app.prefs.PreferenceFactory
import features.isFeatureEnabled

internal suspend fun OnboardingCoordinator.keycloakFeatureCheck(
    retry: () -> Unit,
): Unit? {
    val response = onboardApiInterface.getKeycloakFeatures()
    if (response.isSuccessful()) {
        // Returns null only when a successful response has no body; nothing is stored then.
        return response.body()?.let { body ->
            val enabled = isFeatureEnabled(body.mobile)
            sharedPrefsStorage.rxPreferences
                .booleanPref(
                    "key_keycloak_enabled",
                    PreferenceFactory.DEFAULT_BOOLEAN
                )
                .set(enabled)
            retry()
        }
    } else {
        // A failed request stores false, so the flag reads as disabled.
        sharedPrefsStorage.rxPreferences
            .booleanPref(
                "key_keycloak_enabled",
                PreferenceFactory.DEFAULT_BOOLEAN
            )
            .set(false)
    }
    return Unit
}
