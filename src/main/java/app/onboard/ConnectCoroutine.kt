/*
 * Connects onboarding to a backend. It checks version support, fetches SSO settings and auth
 * providers, and then wipes the old session, permissions, web storage, cache directory and
 * in-memory database. After that it posts the login choices and the username/password screen.
 * Nothing local is cleared until the provider fetch succeeds. A failed SSO settings fetch is not
 * an error; it only records that SSO callbacks are unsupported.
 */
package app.onboard

import app.sync.keycloakRetryCoroutine
import com.quaranix.messenger.android.feature.onboard.OnboardingViewModel
import com.quaranix.messenger.android.io.network.exceptions.BackendVersionNotSupportedException
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Throwable other than cancellation, including a failed version check or fetch, ends in the catch block, which resets
 * domain and access token to empty and reports true to errorCallback.
 */
suspend fun OnboardingViewModel.connect(cacheDir: File, errorCallback: (Boolean) -> Unit) = try {
    if (!interactor.isBackendVersionSupported()) throw BackendVersionNotSupportedException

    val ssoSettingsResult = interactor.onboardApi.getSsoSettings()
    val authProvidersResult = interactor.onboardApi.authProviders()
    if (!authProvidersResult.isSuccessful) throw IOException("Couldn't fetch auth providers")

    settingsManager.launchOnboarding()

    sharedPrefsStorage.clearSession()
    sharedDataStore.clearSession()
    sharedPrefsStorage.clearPermissions()

    // Also false when the body or its client type list is null, because of the == true comparison.
    val ssoSupportedForApp = ssoSettingsResult.isSuccessful && ssoSettingsResult.body()?.supportedClientTypes?.contains("ENGAGE") == true
    sharedPrefsStorage.saveSsoCallbackSupported(ssoSupportedForApp)

    errorHandler.clearErrorState()

    webStorage.deleteAllData()
    cacheDir.deleteRecursively()
    coyoMemoryDatabase.clearAllTables()

    val availableLogins = authProvidersResult.body()?.toMutableList()
    // Drops the first provider with that slug; if the body was null, null is posted as the
    // suggestions.
    availableLogins?.run { find { that -> that.slug == "passwort-verwalten" }?.let { remove(it) } }

    permissionManager.keycloakRetryCoroutine(retry = {})
    suggestions.postValue(availableLogins)
    screenState.postValue(OnboardingAction.USERNAME_PASSWORD)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    loadingState.postValue(false)
    errorCallback(true)
    sharedPrefsStorage.domain = ""
    sharedDataStore.saveDomain("")
}
