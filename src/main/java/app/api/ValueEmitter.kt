/*
 * Flow builder block that emits its one stored value to the collector.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class ValueEmitter<T>(private val value: T) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        collector.emit(value)
    }
}
