/*
 * Emits a single 0 into the given flow collector.
 */
package app.channel.ui

import kotlinx.coroutines.flow.FlowCollector

class ZeroValueEmitter {

    suspend operator fun invoke(otherFlow: FlowCollector<Int>): kotlin.Unit {
        otherFlow.emit(0)
    }
}
