package app.backgesture

import backhandler.BackEvent
import backhandler.OnBackAnimationCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class BackEventCollector(scope: CoroutineScope, enabled: Boolean, onBack: suspend (Flow<BackEvent>) -> Unit, callback: OnBackAnimationCallback) {
    /**
     * trySend on a full buffer fails at once instead of suspending, so surplus progress events are
     * dropped.
     */
    @JvmField val events: Channel<BackEvent> = Channel(Channel.BUFFERED, BufferOverflow.SUSPEND)
    @JvmField val job: Job = scope.launch { onBack(events.consumeAsFlow()) }
    @JvmField var enabled = enabled
    /**
     * The channel is cancelled first so the consuming flow stops receiving before its job is
     * cancelled.
     */
    fun cancel() { events.cancel(CancellationException("onBack cancelled")); job.cancel() }
}
