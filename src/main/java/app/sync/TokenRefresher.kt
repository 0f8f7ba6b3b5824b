/*
 * Refreshes the access token only when the caller's token still equals the stored one. The lock on
 * the prefs storage makes concurrent callers take turns, and a caller whose token no longer
 * matches, or finds none stored, gets SUCCESS without any request. Tokens go into the prefs
 * storage at once, and they are copied to the SharedDataStore by coroutines launched on the db
 * dispatcher.
 */
package app.sync

import app.sync.RefreshResponse
import app.session.SharedDataStore
import app.db.migration.SharedPrefsStorage
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.TokenResponse
import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Response

class TokenRefresher(
    val sharedPrefsStorage: SharedPrefsStorage,
    private val onboardApiInterface: OnboardApiInterface,
    val sharedDataStore: SharedDataStore,
    private val dbDispatcher: CoroutineContext
): CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    /**
     * Under a SupervisorJob, a failing launched save or clear cancels neither the other coroutines
     * nor the scope.
     */
    private val job: CompletableJob = SupervisorJob()

    @Throws(TokenRefreshFailedException::class)
    fun refreshTokenIfExpired(token: String): RefreshResponse {
        synchronized(sharedPrefsStorage) {
            val persistedToken = sharedPrefsStorage.accessToken
            return if (persistedToken.isBlank() || persistedToken != token)
                RefreshResponse.SUCCESS
            else requestTokenRefresh().let { refreshResponse ->
                when (refreshResponse.code() / 100) {
                    4 -> {
                        sharedPrefsStorage.clearSession()
                        // The store is cleared in a launched coroutine, so the throw happens
                        // without waiting for it.
                        launch { sharedDataStore.clearSession() }
                        throw TokenRefreshFailedException
                    }
                    2 -> RefreshResponse.SUCCESS
                    else -> RefreshResponse.FAILURE(refreshResponse)
                }
            }
        }
    }

    fun requestTokenRefresh(): Response<TokenResponse> {
        // execute blocks the calling thread until the response arrives.
        val response = onboardApiInterface.refreshToken("refresh_token",
            sharedPrefsStorage.refreshToken).execute()
        // New tokens are stored only for status 200 with a body, but the response is returned in
        // every case for the caller to classify.
        if (response.code() == 200) response.body()?.also {
            sharedPrefsStorage.accessToken = it.access_token
            sharedPrefsStorage.refreshToken = it.refresh_token
            launch {
                // The saved session uses the new access token together with the stored domain,
                // CSRF token, cookies joined with "; ", user id and API flag.
                sharedDataStore.saveSession(sharedPrefsStorage.domain, it.access_token, sharedPrefsStorage.csrfToken,
                    sharedPrefsStorage.cookies.joinToString("; "), sharedPrefsStorage.userId, sharedPrefsStorage.isApiContext)
            }
        }
        return response
    }
}
