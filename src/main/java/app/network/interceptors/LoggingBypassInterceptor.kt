package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * This interceptor checks if the normal logging interceptor should be applied. If a certain
 * url matches any of the uploading strings the logging is not applied.
 */
class LoggingBypassInterceptor(private val baseLoggingInterceptor: HttpLoggingInterceptor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        val path = url.toUrl().path

        // Attachment and temp-upload paths skip body logging, for example "/api/uploads/temp" or
        // "/web/message-channels/a/attachments/b".
        return if ("(/(api|web)/message-channels/.+/attachments/.+)|(/(api|web)/uploads/temp)".toRegex()
                .matches(path)
        ) {
            chain.proceed(chain.request())
        } else {
            try {
                baseLoggingInterceptor.intercept(chain)
            } catch (t: Throwable) {
                Timber.e(t)
                chain.proceed(chain.request())
            }
        }
    }
}
