package app.backgesture

import app.callbacks.CallbackTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

class ProgressFlowCollector(
    val channelHolder: CallbackTask,
    val config: suspend (Any?) -> Any?,
    val collector: BackEventCollector
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When disabled, nothing is consumed and the collection check is skipped.
        if (!channelHolder.enabled) {
            return
        }
        val completionFlag = Ref.BooleanRef()
        // The handler sets the flag once the consumed flow completes. That includes completion by
        // cancellation or error, not only normal completion.
        val handler = CompletionHandler(0, completionFlag)
        val handle = collector.backEvents.consumeAsFlow()
            .onCompletion<Any?>(handler as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        config(handle)
        // If `config` returns before the flow completed, it did not collect it, and this is
        // rejected.
        if (!completionFlag.element) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }
}
