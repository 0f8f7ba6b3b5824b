/*
 * Records the path and query of each outgoing request URL with the listener, then passes the
 * request on unchanged.
 */
package interceptor

import app.di2.LoggingListener
import okhttp3.Interceptor.Chain
import okhttp3.Interceptor
import okhttp3.Response

class RequestLoggingInterceptor(
    private val listener: LoggingListener
) : Interceptor {
    override fun intercept(chain: Chain): Response {
        val request = chain.request()
        val url = request.url.toUrl()
        val filePath = url.file
        listener.setLastRequestPathName(filePath)
        return chain.proceed(request)
    }
}
