package app.api

import app.errors.ErrorStateViewModel
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import app.sync.retry
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.Response
import java.util.concurrent.CancellationException

abstract class RequestExecutor(val errorHandler: ErrorStateViewModel) {

    /**
     * Returns the response only when it is successful; any other outcome reports through errorHandler
     * and yields null.
     */
    suspend fun execute(block: suspend () -> Response<*>): Response<*>? {
        return try {
            with(retry {
                block()
            }) {
                if (isSuccessful) this
                else throw UnsuccessfulRequestException
            }
        }
        catch (e: Exception) {
            // Cancellation is not reported, so a cancelled request just returns null.
            if (e !is CancellationException) {
                errorHandler.handleError(e)
            }
            null
        }
    }

    suspend fun <T : Any> executeAndTransform(
            block: suspend () -> Response<*>,
            transform: suspend (Response<*>) -> T?
    ): T? {
        return try {
            with(retry {
                block()
            }) {
                // transform may itself return null, so a null result does not always mean failure.
                if (isSuccessful) transform(this)
                else throw UnsuccessfulRequestException
            }
        }
        catch (e: Exception) {
            if (e !is CancellationException) {
                errorHandler.handleError(e)
            }
            null
        }
    }

    /**
     * The call's result; when it throws (cancellation apart), onError gets the call and the error and
     * its answer is returned instead.
     */
    suspend fun <T> programmaticCall(call: suspend () -> T, onError: (suspend () -> T, Throwable) -> T?): T? {
        return try {
            call()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            onError(call, e)
        }
    }

    /**
     * The body of a successful response; an unsuccessful response, or one without a body, fails
     * with UnsuccessfulRequestException.
     */
    fun <T : Any> Single<Response<T>>.wrapCallWithBody(): Single<T> = flatMap { response ->
        val body = response.body()
        if (response.isSuccessful && body != null) Single.just(body)
        else Single.error(UnsuccessfulRequestException)
    }

    /**
     * Completes on a successful response, whatever its body; an unsuccessful one fails with
     * UnsuccessfulRequestException.
     */
    fun <T : Any> Maybe<Response<T>>.wrapCallwithEmptyResponse(): Completable = flatMapCompletable { response ->
        if (response.isSuccessful) Completable.complete()
        else Completable.error(UnsuccessfulRequestException)
    }
}
