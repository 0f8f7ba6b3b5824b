/*
 * Adds a bearer token to non-web requests for the stored domain and its subdomains. On a 401 it
 * asks TokenRefresher for a refresh once, and retries with the new token when the refresh succeeds
 * and the user is still logged in. Web-context requests pass through untouched.
 */
package app.network.interceptors

import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.errors.ErrorType
import app.sync.RefreshResponse
import app.sync.TokenRefresher
import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import crash.CrashProxy
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class TokenAuthInterceptor(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val tokenRefresher: TokenRefresher,
    private val crashProxy: CrashProxy,
    private val errorHandler: ErrorStateViewModel,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        if (sharedPrefsStorage.isWebContext) {
            return chain.proceed(chain.request())
        }
        val origRequestBuilder: Request.Builder = chain.request().newBuilder()

        val accessToken = sharedPrefsStorage.accessToken
        // A null access token sends the request without Authorization, and the refresh below still
        // receives that null.
        if (isConfiguredHost(chain.request().url.host) && accessToken != null) {
            origRequestBuilder.header("Authorization", "Bearer %s".format(accessToken))
        }
        val newRequest = origRequestBuilder.build()
        val originalResponse = chain.proceed(newRequest)

        // On 401, try to refresh the token and repeat the request
        if (originalResponse.code == 401) {
            val logMessage = "Refreshing token, original URL: ${newRequest.url}"
            crashProxy.logMessage(logMessage)
            var retryRequest: Request? = null
            try {
                when (tokenRefresher.refreshTokenIfExpired(accessToken)) {
                    is RefreshResponse.SUCCESS -> {

                        if (sharedPrefsStorage.isLoggedIn) {
                            // The first response is closed only when a retry will replace it;
                            // otherwise it is returned to the caller.
                            originalResponse.close()
                            val newAccessToken = sharedPrefsStorage.accessToken
                            // If the refreshed token is null, the retry keeps the Authorization
                            // header already set on this builder.
                            if (newAccessToken != null) {
                                origRequestBuilder.header(
                                    "Authorization",
                                    "Bearer %s".format(newAccessToken)
                                )
                            }

                            retryRequest = origRequestBuilder.build()
                        }
                    }

                    else -> {}
                }
            } catch (ex: Exception) {
                // Only the TokenRefreshFailedException object sets the unauthorized state, while
                // other failures are only logged. In both cases the first 401 response is
                // returned.
                if (ex == TokenRefreshFailedException) {
                    errorHandler.setErrorState(ErrorType.UNAUTHORIZED)
                } else {
                    Timber.e("Token could not be refreshed")
                }
            }
            if (retryRequest != null) {
                return chain.proceed(retryRequest)
            }
        }
        return originalResponse
    }

    private fun isConfiguredHost(host: String): Boolean {
        val domain = sharedPrefsStorage.domain
        // An empty stored domain matches no host, so no token is added. Otherwise the host must
        // equal the domain or end in a dot plus the domain, ignoring case. A host that only ends
        // in the domain text without the dot does not match.
        if (domain.isEmpty()) {
            return false
        }
        return host.equals(domain, ignoreCase = true) ||
            host.endsWith(".$domain", ignoreCase = true)
    }
}
