package app.api

import app.errors.ErrorStateViewModel
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import app.sync.CommunityMapper
import hx.u0_2
import java.util.concurrent.CancellationException

abstract class RequestExecutor(val errorHandler: ErrorStateViewModel) {

    /**
     * Returns the response only when a.N() holds; any other outcome reports through errorHandler
     * and yields null.
     */
    suspend fun execute(block: suspend () -> u0_2): u0_2? {
        return try {
            with(CommunityMapper.runRequest {
                block()
            }) {
                if (a.N()) this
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
            block: suspend () -> u0_2,
            transform: suspend (u0_2) -> T?
    ): T? {
        return try {
            with(CommunityMapper.runRequest {
                block()
            }) {
                // transform may itself return null, so a null result does not always mean failure.
                if (a.N()) transform(this)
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
}
