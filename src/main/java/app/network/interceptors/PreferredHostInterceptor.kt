/*
 * Requests pass through untouched unless the user is logged in and the path has a first segment
 * that is a LoginType name. The host must also equal the stored domain, and that segment must
 * differ from getApiContext().
 */
package app.network.interceptors

import app.db.migration.SharedPrefsStorage
import app.sync.LoginType
import okhttp3.Interceptor
import okhttp3.Response

/*
    Interceptor that replaces the api context (the first path segment) of requests to the current domain
    with the current api context when they differ.
 */
internal class PreferredHostInterceptor(
    private val sharedPrefsStorage: SharedPrefsStorage,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val origRequest = chain.request()
        val pathSegments = origRequest.url.pathSegments
        if (sharedPrefsStorage.isLoggedIn && pathSegments.isNotEmpty()) {
            try {
                // valueOf throws IllegalArgumentException when the first segment names no
                // LoginType constant, so those requests go out unchanged.
                LoginType.valueOf(pathSegments[0])
            } catch (ex: IllegalArgumentException) {
                return chain.proceed(origRequest)
            }
            if (origRequest.url.host == sharedPrefsStorage.domain && sharedPrefsStorage.getApiContext() != pathSegments[0]) {
                val newRequestBuilder = origRequest.newBuilder()
                var newUrlBuilder = origRequest.url.newBuilder()
                // Only segment 0 is replaced, so /old/users/1 with context new becomes
                // /new/users/1; the query and the other segments stay.
                newUrlBuilder = newUrlBuilder.setPathSegment(0, sharedPrefsStorage.getApiContext())
                val newUrl = newUrlBuilder.build()
                newRequestBuilder.url(newUrl)
                return chain.proceed(newRequestBuilder.build())
            }
        }
        return chain.proceed(origRequest)
    }
}
