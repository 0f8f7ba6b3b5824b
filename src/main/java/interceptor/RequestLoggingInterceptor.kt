package interceptor

import app.di2.LoggingListener
import okhttp3.Interceptor.Chain as f_2
import okhttp3.Interceptor as b0_2
import okhttp3.Response as o0_2

class RequestLoggingInterceptor(
    private val listener: LoggingListener
) : b0_2 {
    override fun intercept(chain: f_2): o0_2 {
        val request = chain.request()
        val url = request.url.toUrl()
        val filePath = url.file
        // Recorded before proceeding, so it is set even if the call then fails.
        listener.setLastRequestPathName(filePath)
        return chain.proceed(request)
    }
}
