package app.feed

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import io.reactivex.Single
import retrofit2.Response

/** Turns a server reply into its body for the Rx chains that call the API. */
object PreviewRepository {

    /**
     * A successful reply with a body gives the body; any other reply (an error status, or no body)
     * fails with [UnsuccessfulRequestException].
     */
    @JvmStatic
    fun flatMap(response: Response<*>): Single<*> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Single.just(body)
        } else {
            Single.error<Any>(UnsuccessfulRequestException)
        }
    }
}
