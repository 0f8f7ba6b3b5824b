/*
 * Retry predicate for a flow: it logs the attempt, waits 1000 ms times the attempt count, capped
 * at 30 s, then always returns true.
 */
package app.channel.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetryDelayEmitter {

    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable, attemptCount: Long): Boolean {
        timber.log.Timber.Forest.d("Retry message sending, attempt $attemptCount, cause: ${throwable.localizedMessage}")
        // Linear back-off, capped at 30 seconds
        delay(minOf(30000L, (1000.times(attemptCount)))).run {
            return true
        }
    }

}
