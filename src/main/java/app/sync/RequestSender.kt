package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import retrofit2.Response as u0_2
import kotlinx.coroutines.channels.SendChannel

/**
 * Only successful responses are sent to the channel; any other response throws before sending.
 */
suspend fun <T> SendChannel<u0_2<T>>.sendRequest(requestFactory: suspend () -> u0_2<T>): u0_2<T> {
    val apiResponse = requestFactory()
    if (!apiResponse.isSuccessful) {
        throw UnsuccessfulRequestException
    }
    send(apiResponse)
    return apiResponse
}
