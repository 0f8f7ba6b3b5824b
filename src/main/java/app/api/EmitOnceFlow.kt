/*
 * Flow builder block that emits the single wrapped response to its collector.
 */
package app.api

import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector

class EmitOnceFlow(private val value: Response<*>) : suspend (FlowCollector<Response<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<*>>) {
        collector.emit(value)
    }
}
