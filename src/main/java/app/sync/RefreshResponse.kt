package app.sync

import com.quaranix.messenger.android.io.model.receive.TokenResponse
import retrofit2.Response

/**
 * What [TokenRefresher.refreshTokenIfExpired] gives back: the stored token is current (refreshed
 * now, or already by another caller), or the refresh was answered with neither 2xx nor 4xx.
 */
sealed class RefreshResponse {
    object SUCCESS : RefreshResponse()

    class FAILURE(val response: Response<TokenResponse>) : RefreshResponse()
}
