package app.network.interceptors

import com.quaranix.messenger.android.io.model.receive.ErrorResponse
import com.quaranix.messenger.android.io.model.receive.ErrorStatus
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ClientHeaderInterceptor(
    private val adapter: JsonAdapter<ErrorResponse>,
    private val appName: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder().apply {
            header("X-Client-System", "ANDROID")
            // The client version is fixed here and must be raised by hand with each release.
            header("X-Client-Version", "6.46.0")
            header("X-Client-Type", "$appName")
        }

        val response = chain.proceed(requestBuilder.build())

        if (response.code == 400) {
            // Unlike ErrorMessageInterceptor, parse failures are only logged and the original
            // response is still returned.
            response.body?.let {
                try {
                    val errorResponse = adapter.fromJson(JsonReader.of(it.source()))

                    if (errorResponse?.errorStatus == ErrorStatus.MESSENGER_VERSION_OUTDATED) {
                        throw AppUpdateForcedException()
                    }
                } catch (e: Exception) {
                    when (e) {
                        is JsonEncodingException -> {
                            Timber.w("Json could not be encoded: $e")
                        }
                        is JsonDataException -> {
                            Timber.w("Json data is invalid: $e")
                        }
                        is AppUpdateForcedException -> throw AppUpdateForcedException()
                        else -> Timber.e(e)
                    }
                }
            }
        }

        return response
    }
}
