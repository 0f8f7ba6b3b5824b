package app.api

import retrofit2.Response as u0_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow block that emits the single stored value to each collector, then completes.
 */
class EmitOnceFlow(private val value: u0_2<*>) : suspend (FlowCollector<u0_2<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<u0_2<*>>) {
        collector.emit(value)
    }
}
