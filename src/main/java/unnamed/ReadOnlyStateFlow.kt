/*
 * Every member forwards to the wrapped flow, so readers and collectors see its updates, while
 * callers that hold this type cannot set a value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Exposes a MutableStateFlow only through the read-only StateFlow interface.
class ReadOnlyStateFlow<T>(underlyingStateFlow: MutableStateFlow<T>) : StateFlow<T> {
    /**
     * This is the same flow instance typed as StateFlow, so the owner's writes show up here at
     * once.
     */
    val upstream: StateFlow<T> = underlyingStateFlow
    /**
     * As with any StateFlow, this collect ends only on cancellation.
     */
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)
    override val replayCache: List<T>
        get() = upstream.replayCache
    override val value: T
        get() = upstream.value
}
