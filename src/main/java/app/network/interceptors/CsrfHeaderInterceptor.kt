/*
 * Adds web-session headers to outgoing OkHttp requests and reacts to their responses. In web
 * context, requests to the stored domain get CSRF, User-Agent, Host, cache, Accept, client-id,
 * cookie and user headers read from SharedPrefsStorage. Every response's Set-Cookie values are
 * written back there, and a session cookie triggers a synchronous CSRF token fetch whose result is
 * persisted through SharedDataStore on this class's own coroutine scope. Afterwards 401 and 503
 * codes are reported to ErrorStateViewModel, with one retry for a 401 that follows a token
 * refresh.
 */
package app.network.interceptors

import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.errors.ErrorType
import app.session.SharedDataStore
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import okhttp3.Interceptor
import okhttp3.Response

class CsrfHeaderInterceptor(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val onboardApiInterface: OnboardApiInterface,
    private val viewModelErrorHandler: ErrorStateViewModel,
    private val sharedDataStore: SharedDataStore,
    private val dbDispatcher: CoroutineContext

) : Interceptor, CoroutineScope {

    /**
     * The SupervisorJob keeps one failed saveSession launch from cancelling later ones.
     */
    private val supervisorJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + supervisorJob

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // Outside web context no response handling below runs either, including the cookie, 401
        // and 503 handling.
        if (!sharedPrefsStorage.isWebContext) {
            // Don't add headers for api call
            return chain.proceed(originalRequest)
        }
        Timber.d("Request URL " + originalRequest.url.toUrl())
        val domain = originalRequest.url.host
        // Headers are only added for the stored domain, but responses from other hosts still go
        // through the cookie and status handling below.
        if (domain == sharedPrefsStorage.domain) {
            if (originalRequest.method != "GET") {
                requestBuilder.header("X-CSRF-Token", sharedPrefsStorage.csrfToken)
                Timber.d("Set CSRF Token to request")
            } else {
                val url = originalRequest.url.toUrl()
                // A GET carries the CSRF token only when its path ends in /websocket.
                if (url.path.endsWith("/websocket")) {
                    requestBuilder.header("X-CSRF-Token", sharedPrefsStorage.csrfToken)
                    Timber.d("Set CSRF Token to request")
                }
            }
            requestBuilder.header("User-Agent", sharedPrefsStorage.userAgent)
            requestBuilder.header("Host", sharedPrefsStorage.domain)
            // A request that already has a Use-Cache header keeps its caching; every other request
            // gets no-cache, no-store.
            if (!originalRequest.headers.names().contains("Use-Cache")) {
                requestBuilder.header("Cache-Control", "no-cache, no-store")
            }
            requestBuilder.header("Accept", "application/json")

            val clientIdPref = sharedPrefsStorage.rxPreferences.stringPref("client_id", "").get()
            requestBuilder.header("X-Coyo-Client-ID", clientIdPref)

            // Stored cookies are joined into one header value, so a=1 and b=2 become a=1; b=2.
            val cookies = sharedPrefsStorage.cookies.joinToString(separator = "; ") {
                it
            }
            requestBuilder.header("Cookie", cookies)

            Timber.d("Set cookies to request")
            if (sharedPrefsStorage.userId.isNotBlank()) {
                requestBuilder.header("X-Coyo-Current-User", sharedPrefsStorage.userId)
                Timber.d("Set user id: ${sharedPrefsStorage.userId}")
            }

        }

        val newRequest = requestBuilder.build()
        var response: Response = chain.proceed(newRequest)

        // A new session cookie requires a new CSRF token
        var refreshedToken = false
        response.headers.toMultimap()["Set-Cookie"]?.let { cookies ->
            cookies.forEach {
                sharedPrefsStorage.updateCookie(it.trim())

                if (it.startsWith("COYOSESSION")) {

                    Timber.d("Acquiring new CSRF token")

                    // This flag is set before the fetch, so a 401 is retried even when the fetch
                    // throws.
                    refreshedToken = true
                    try {
                        // The fetch blocks the interceptor's thread; a missing body stores an
                        // empty CSRF token.
                        val csrfResponse = onboardApiInterface.getCsrfToken().execute().body()
                        val csrfToken = csrfResponse?.token ?: ""
                        sharedPrefsStorage.csrfToken = csrfToken
                        // The session is saved asynchronously on dbDispatcher, so the response is
                        // returned without waiting for the write.
                        launch {
                            sharedDataStore.saveSession(
                                sharedPrefsStorage.domain,
                                sharedPrefsStorage.accessToken,
                                sharedPrefsStorage.csrfToken,
                                sharedPrefsStorage.cookies.joinToString("; "),
                                sharedPrefsStorage.userId,
                                sharedPrefsStorage.isApiContext
                            )
                        }
                    } catch (e: Exception) {
                        // A failed fetch goes to the error handler, and the loop continues with
                        // the remaining cookies.
                        viewModelErrorHandler.handleError(e)
                    }
                }
            }
        }

        val responseCode: Int = response.code

        when (responseCode) {
            // Repeat the call once after a new CSRF token was acquired
            401 -> {
                // The request is resent with the current CSRF and Cookie headers; a second 401
                // sets the unauthorized state.
                if (refreshedToken) {
                    // The first response is closed before this call.
                    response.close()
                    // The retry copies the sent request and refreshes only the CSRF and Cookie
                    // headers it already carried. Requests to other hosts are therefore repeated
                    // without them.
                    val retryBuilder = newRequest.newBuilder()
                    if (newRequest.header("X-CSRF-Token") != null) {
                        retryBuilder.header("X-CSRF-Token", sharedPrefsStorage.csrfToken)
                    }
                    if (newRequest.header("Cookie") != null) {
                        retryBuilder.header("Cookie", sharedPrefsStorage.cookies.joinToString(separator = "; "))
                    }
                    response = chain.proceed(retryBuilder.build())
                    if (response.code == 401) {
                        viewModelErrorHandler.setErrorState(ErrorType.UNAUTHORIZED)
                    }
                } else {
                    // Without a refresh, a 401 sets the unauthorized state only while a user is
                    // logged in.
                    if (sharedPrefsStorage.isLoggedIn) {
                        viewModelErrorHandler.setErrorState(ErrorType.UNAUTHORIZED)
                    }
                }
            }

            // Server maintenance
            503 -> {
                viewModelErrorHandler.setErrorState(ErrorType.SERVER_MAINTENANCE)
            }
        }
        // Any response other than a retried 401 is the first one, returned after any error state
        // has been set.
        return response
    }
}
