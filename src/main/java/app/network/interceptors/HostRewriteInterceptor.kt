package app.network.interceptors

import app.db.migration.SharedPrefsStorage
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class HostRewriteInterceptor(private val sharedPrefsStorage: SharedPrefsStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val host = sharedPrefsStorage.domain
        val hasHost = host.isNotBlank()
        var newRequest = chain.request()

        // Only requests aimed at the placeholder host are rewritten; anything else is sent
        // unchanged.
        if (hasHost && newRequest.url.host == "dev.workspace.example") {
            try {
                newRequest =
                    newRequest.newBuilder().url(newRequest.url.newBuilder().host(host).build()).build()
            } catch (e: Exception) {
                // A bad host is fatal once logged in, but during login it is only logged and the
                // request continues.
                if (sharedPrefsStorage.isLoggedIn) {
                    throw e
                } else {
                    Timber.i("User typed in a wrong host: $host")
                }
            }
        } else {
            return chain.proceed(newRequest)
        }

        // Add the api context as a path segment unless the path already starts with it
        // or with "manage" or "assets"
        if (newRequest.url.pathSegments.isNotEmpty()) {
            val apiContext = sharedPrefsStorage.getApiContext()
            val firstSegment = newRequest.url.pathSegments[0]

            // Example: "/users" becomes "/<apiContext>/users".
            if (firstSegment != apiContext && firstSegment != "manage" && firstSegment != "assets") {
                val newUrl = newRequest.url.newBuilder().encodedPath("/" + apiContext + newRequest.url.encodedPath).build()
                newRequest = newRequest.newBuilder().url(newUrl).build()
            }
        }

        return chain.proceed(newRequest)
    }
}
