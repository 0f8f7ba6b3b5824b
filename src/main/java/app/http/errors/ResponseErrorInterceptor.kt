package app.http.errors

import app.channel.ui.ChannelScope
import app.http.HttpContentTypes
import app.http.ResponseContainer
import app.state.HeldState
import app.state.StateEvent
import app.state.StateHolder
import app.state.StateScope
import io.ktor.client.call.HttpClientCall
import io.ktor.util.pipeline.PipelineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Wraps a response pipeline step so that failures get reported to the scope's events.
 */
internal class ResponseErrorInterceptor (
    private val scope: EventClient
) {

    suspend fun interceptResponse (pipeline: PipelineContext<ResponseContainer, HttpClientCall>) {
        try {
            // Anything thrown while the rest of the pipeline runs, including cancellation, is
            // caught here and published before it propagates.
            pipeline.proceed()
        } catch (cause: Throwable) {

            // Report the failed response before passing the error on
            scope.events.publish (
                topic = HttpContentTypes.formUrlEncoded,
                message = CallbackWrapper(pipeline.context.response, cause)
            )

            // Rethrowing the same cause keeps the failure visible to the caller; without it the
            // publish would swallow the error and the pipeline would carry on.
            throw cause
        }
    }
}

// Runs the block with the holder's current state; both lambda arguments are ignored
internal fun holderAction (
    holder: StateHolder,
    block: suspend (HeldState) -> Unit
): suspend (StateScope, StateEvent) -> Unit = { _, _ ->
    block(holder.state)
}

// Hands any upstream failure to the scope instead of rethrowing it
internal fun <T> Flow<T>.reportFailures (channelScope: ChannelScope): Flow<T> =
    catch { cause ->
        channelScope.failures.report(cause)
    }
