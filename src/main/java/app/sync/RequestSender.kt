/*
 * Runs the request and throws UnsuccessfulRequestException on a non-2xx status; otherwise it sends
 * the response to the channel and also returns it.
 */
package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import retrofit2.Response
import kotlinx.coroutines.channels.SendChannel

suspend fun <T> SendChannel<Response<T>>.sendRequest(requestFactory: suspend () -> Response<T>): Response<T> {
    val apiResponse = requestFactory()
    if (!apiResponse.isSuccessful) {
        throw UnsuccessfulRequestException
    }
    send(apiResponse)
    return apiResponse
}
