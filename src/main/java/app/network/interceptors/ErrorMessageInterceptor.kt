package app.network.interceptors

import com.quaranix.messenger.android.io.model.receive.ErrorResponse
import com.quaranix.messenger.android.io.model.receive.ErrorStatus
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.internal.http2.ConnectionShutdownException

class ErrorMessageInterceptor(private val adapter: JsonAdapter<ErrorResponse>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return try {
            val response = chain.proceed(request)
            // Only a 400 response body is parsed; any other status passes through untouched.
            if (response.code == 400) {
                response.body?.let {
                    Timber.i("Received error: ${it.source().buffer} for request ${request.url}")
                    // Parsing consumes the body source, so callers of a 400 response may find the
                    // body already read.
                    val errorResponse = adapter.fromJson(JsonReader.of(it.source()))

                    // An outdated-version status is turned into an exception so it escapes the
                    // catch below instead of becoming a synthetic response.
                    if (errorResponse?.errorStatus == ErrorStatus.MESSENGER_VERSION_OUTDATED) {
                        throw AppUpdateForcedException()
                    }
                }
            }
            response
        } catch (e: Exception) {
            // Every other failure, network or parsing, is turned into a synthetic response with
            // code 999 rather than thrown, so callers must check the code instead of catching.
            when (e) {
                is AppUpdateForcedException -> throw AppUpdateForcedException()
                else -> {
                    // JSON errors give an empty message; network errors give a readable hint.
                    val message = when (e) {
                        is SocketTimeoutException -> "Timeout - Please check your internet connection"
                        is UnknownHostException -> "Unable to make a connection. Please check your internet"
                        is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
                        is IOException -> "Server is unreachable, please try again later."
                        is IllegalStateException -> "${e.message}"
                        is JsonEncodingException -> {
                            Timber.i("Json could not be encoded: $e")
                            ""
                        }
                        is JsonDataException -> {
                            Timber.i("Json data is invalid: $e")
                            ""
                        }
                        else -> "${e.message}"
                    }
                    Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(999)
                        .message(message)
                        .body(("{$e}").toResponseBody(null))
                        .build()
                }
            }
        }
    }
}
