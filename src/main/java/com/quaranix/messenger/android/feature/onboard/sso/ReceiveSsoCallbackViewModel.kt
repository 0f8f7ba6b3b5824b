/*
 * Turns an SSO callback URI into a signed-in session. The query is parsed, the authorization code
 * is exchanged for tokens, and the tokens are stored in preferences. Then the current user is
 * fetched, the device is registered for push, syncing and onboarding are started, and the session
 * is saved to the shared data store. Every failing step goes through showLoginError, which posts a
 * string resource id to errorMessage and sets loginState to ONBOARDING. Reaching the end of
 * completeOnboarding sets loginState to PROCEED, and observers react to these two LiveData values.
 */
package com.quaranix.messenger.android.feature.onboard.sso

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import app.prefs.PreferenceFactory
import app.errors.ErrorStateViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import login.SsoLoginState
import app.sync.ChatSyncer
import app.sync.OnboardingCoordinator
import app.sync.OnboardingScope
import app.widget.ReactionRepository
import app.api.ReactionService
import app.api.TranslationsRepository
import app.session.SharedDataStore
import app.db.migration.SharedPrefsStorage
import java.io.IOException
import java.net.URI

class ReceiveSsoCallbackViewModel(
        val sharedPrefs: SharedPrefsStorage,
        val onboardApi: OnboardApiInterface,
        val coyoApi: CoyoApiInterface,
        val errorHandler: ErrorStateViewModel,
        val permissionManager: OnboardingCoordinator,
        val settingsManager: OnboardingScope,
        val modelSyncer: ChatSyncer,
        val translationsRepository: TranslationsRepository,
        val socialReactionsRepository: ReactionService,
        val sharedDataStore: SharedDataStore
                                            ) : ViewModel() {

    /**
     * Holds a string resource id, picked in showLoginError, not the raw reason text.
     */
    val errorMessage = MutableLiveData<Int>()
    val loginState = MutableLiveData(SsoLoginState.NONE)

    suspend fun loginWithAuthCode(uri: URI) {
        // Splits on '&' and cuts each token at its first '=', so "success=true&errorCode=X" gives
        // {success=true, errorCode=X}. A repeated key keeps its last value, and values are not
        // URL-decoded.
        fun String.toQueryMap(): Map<String, String> {
            val queryMap: MutableMap<String, String> = mutableMapOf()
            for (token in split('&')) {
                queryMap[token.substring(0, token.indexOf('='))] =
                        token.substring(token.indexOf('=') + 1)
            }
            return queryMap
        }

        val params: Map<String, String> = uri.query.toQueryMap()
        val authorizationCode: String? = params["authorization_code"]
        // Only the exact text "true" counts as success.
        val success = params["success"] == "true"
        val errorCode = params["errorCode"]

        // A missing code fails even when success is true. The raw errorCode, which may be null,
        // chooses the message.
        if (!success || authorizationCode == null) {
            // pass specific error to error handler
            showLoginError(errorCode)
            return
        }
        val response = try {
            onboardApi.authCodeLogin(
                    authorizationCode = authorizationCode,
                    grantType = "authorization_code"
                                    )
        } catch (e: IOException) {
            showLoginError("Error while fetching token: ${e.message}")
            return
        }
        if (response.isSuccessful) {
            response.body()?.let {
                // Tokens and the sso_login flag are written before completeOnboarding runs.
                sharedPrefs.accessToken = it.access_token
                sharedPrefs.refreshToken = it.refresh_token
                sharedPrefs.isLoggedIn = true
                sharedPrefs.rxPreferences.booleanPref("sso_login", PreferenceFactory.DEFAULT_BOOLEAN).set(true)
                completeOnboarding()
                // Launched only after completeOnboarding returns, so it reads the stored access
                // token and the userId set there.
                viewModelScope.launch { submitSsoLogin() }
                return
            }
            // The response was successful but its body was empty.
            showLoginError("Didn't receive any access/refresh token")
            return
        }
        showLoginError("Error while fetching token: ${response.code()}: ${response.message()}")
    }

    /**
     * Only the exact codes SSO_LOGIN_DENIED and SSO_USER_NOT_FOUND get their own message. Any
     * other reason, including null or a free-text diagnostic, falls to the generic one.
     * LiveData.value must be set on the main thread.
     */
    fun showLoginError(reason: String?) {
        Timber.e("Login failed: $reason")
        errorMessage.value = when (reason) {
            "SSO_LOGIN_DENIED" ->
                R.string.shared_sso_login_denied_error
            "SSO_USER_NOT_FOUND" ->
                R.string.shared_sso_user_not_found_error
            else ->
                R.string.shared_something_went_wrong
        }
        errorHandler.showGeneralError(TokenRefreshFailedException)
        loginState.value = SsoLoginState.ONBOARDING
    }

    suspend fun completeOnboarding() {
        val userResponse = try {
            coyoApi.me()
        } catch (e: IOException) {
            showLoginError("Couldn't fetch users/me")
            return
        }
        val user = userResponse.body()

        if (!userResponse.isSuccessful || user == null) {
            showLoginError("Couldn't fetch users/me")
            return
        }
        sharedPrefs.userId = user.id
        // Read back from preferences, so the check below uses the stored value.
        val userId = sharedPrefs.userId
        val firebaseToken = sharedPrefs.firebaseToken
        // Registration is tried only when both the push token and userId are non-blank. Otherwise
        // deviceResponse is null, and the login fails with an error.
        val deviceResponse = if (firebaseToken.isNotBlank() && userId.isNotBlank()) {
            RegisterDeviceRequest(
                    name = "${Build.BRAND} ${Build.MODEL}",
                    token = firebaseToken
                             ).let { coyoApi.registerDeviceAsync(userId, it) }
        } else null

        if (deviceResponse == null || !deviceResponse.isSuccessful) {
            showLoginError("Couldn't register @Firebase")
            return
        }

        // Everything is good to roll!
        modelSyncer.triggerFlush()
        settingsManager.launchOnboarding()
        // Sync reactions
        (socialReactionsRepository as ReactionRepository).syncReactions()

        // loadContact is joined, so PROCEED is posted only after it finishes.
        permissionManager.run {
            startOnboarding()
            launch { loadContact() }.join()
        }
        loginState.value = SsoLoginState.PROCEED
    }


    private suspend fun submitSsoLogin() {
        // Cookies are joined with "; " into one string.
        sharedDataStore.saveSession(
                sharedPrefs.domain, sharedPrefs.accessToken, sharedPrefs.csrfToken,
                sharedPrefs.cookies.joinToString("; "), sharedPrefs.userId, sharedPrefs.isApiContext
                                      )
    }
}
