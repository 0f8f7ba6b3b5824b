package app.sync

import app.auth.RefreshResult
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

    private val job: CompletableJob = SupervisorJob()

    @Throws(TokenRefreshFailedException::class)
    fun refreshTokenIfExpired(token: String): RefreshResult {
        // Locking on the storage object serialises refreshes, so a second caller sees the new
        // token and skips the request.
        synchronized(sharedPrefsStorage) {
            val persistedToken = sharedPrefsStorage.getAccessToken()
            // A token that no longer matches the stored one was already refreshed by another
            // caller, so no request is sent.
            return if (persistedToken.isBlank() || persistedToken != token)
                ReceiverSingleton
            else requestTokenRefresh().let { refreshResponse ->
                when (refreshResponse.code() / 100) {
                    // Any 4xx clears the session and the shared store before throwing.
                    4 -> {
                        sharedPrefsStorage.clearSession()
                        launch { sharedDataStore.clear() }
                        throw TokenRefreshFailedException
                    }
                    2 -> ReceiverSingleton
                    else -> RefreshFailure(refreshResponse)
                }
            }
        }
    }

    fun requestTokenRefresh(): Response<TokenResponse> {
        val response = onboardApiInterface.refreshToken("refresh_token",
            sharedPrefsStorage.getRefreshToken()).execute()
        // Tokens are stored only on exactly 200 with a body; other 2xx codes leave storage
        // unchanged.
        if (response.code() == 200) response.body()?.also {
            sharedPrefsStorage.setAccessToken(it.access_token)
            sharedPrefsStorage.setRefreshToken(it.refresh_token)
            launch { sharedDataStore.persistInitialReceive() }
        }
        return response
    }
}
