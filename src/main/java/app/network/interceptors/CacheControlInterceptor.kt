package app.network.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Overrides the server's header so cached responses up to 20 days stale may be served.
        return chain.proceed(chain.request()).newBuilder()
            .header(
                "Cache-Control", CacheControl.Builder()
                    .maxStale(20, TimeUnit.DAYS)
                    .build()
                    .toString()
            ).build()
    }
}
