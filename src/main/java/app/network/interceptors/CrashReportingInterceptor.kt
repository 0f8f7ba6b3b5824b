package app.network.interceptors

import crash.CrashProxy
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CrashReportingInterceptor(private val crashProxy: CrashProxy) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return try {
            // Only IOExceptions are reported; the exception is still rethrown to the caller.
            chain.proceed(request)
        } catch (e: IOException) {
            crashProxy.logFailedRequest(request.url.toUrl().file)
            throw e
        }
    }
}
