/*
 * Runs the Keycloak check through retry(3) and stores false for the flag when any exception
 * escapes it.
 */
package app.sync

import app.prefs.PreferenceFactory
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun OnboardingCoordinator.keycloakRetryCoroutine(
    retry: () -> Unit,
) {
    try {
        retry(3) {
            keycloakFeatureCheck(retry)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        sharedPrefsStorage.rxPreferences
            .booleanPref(
                "key_keycloak_enabled",
                PreferenceFactory.DEFAULT_BOOLEAN
            )
            .set(false)
    }
}
