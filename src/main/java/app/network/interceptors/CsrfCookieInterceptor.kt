package app.network.interceptors

import app.db.migration.SharedPrefsStorage
import app.session.SharedDataStore
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

class CsrfCookieInterceptor(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val sharedDataStore: SharedDataStore,
    dbDispatcher: CoroutineContext
) : Interceptor, CoroutineScope {

    /**
     * A supervisor job keeps one failed save from cancelling other pending saves.
     */
    private val supervisorJob = SupervisorJob()
    override val coroutineContext: CoroutineContext = dbDispatcher + supervisorJob

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        var customRequest = request.newBuilder()

        // Only web-context sessions get the CSRF token and cookies; other sessions pass straight
        // through.
        if (sharedPrefsStorage.isWebContext) {

            try {
                val csrfToken = sharedPrefsStorage.csrfToken
                // GET requests never carry the CSRF token, and a blank token is never sent.
                if (request.method != "GET" && csrfToken.isNotBlank()) {
                    customRequest = customRequest.addHeader(
                        "X-CSRF-TOKEN",
                        csrfToken
                    )
                }

                // Stored cookies are joined as "a=1; b=2" into one Cookie header.
                val cookieString = sharedPrefsStorage.cookies.joinToString("; ") {
                    it
                }

                if (cookieString.isNotBlank()) {
                    customRequest.addHeader("Cookie", cookieString)
                }

                val response = chain.proceed(customRequest.build())
                val cookies = response.headers.toMultimap()["Set-Cookie"]
                // Each Set-Cookie header is stored, then a full session snapshot is saved in the
                // background. Several headers start several saves, and each reads the preferences
                // whenever it runs.
                cookies?.forEach {
                    sharedPrefsStorage.updateCookie(it.trim().toString())

                    launch {
                        sharedDataStore.saveSession(
                            domain = sharedPrefsStorage.domain,
                            accessToken = sharedPrefsStorage.accessToken,
                            csrfToken = sharedPrefsStorage.csrfToken,
                            cookies = sharedPrefsStorage.cookies.joinToString("; "),
                            userId = sharedPrefsStorage.userId,
                            isApiContext = sharedPrefsStorage.isApiContext
                        )
                    }
                }

                return response
            } catch (e: Exception) {
                // Any failure, including one from proceed, becomes a synthetic 999 response, so
                // this interceptor never throws.
                val message = when (e) {
                    is SocketTimeoutException -> "Timeout - Please check your internet connection"
                    is UnknownHostException -> "Unable to make a connection. Please check your internet"
                    is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
                    is IOException -> "Server is unreachable, please try again later."
                    is IllegalStateException -> "${e.message}"
                    else -> "${e.message}"
                }
                return Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(999)
                    .message(message)
                    .body(("{$e}").toResponseBody(null))
                    .build()
            }
        }
        return chain.proceed(request)
    }
}
