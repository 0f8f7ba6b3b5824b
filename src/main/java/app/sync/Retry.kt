package app.sync

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Runs [operation] until it returns, at most [maxAttempts] times. Between attempts it waits
 * [initialDelay] ms, growing by [factor] up to [maxDelay]. Each failure goes to [onError]; a
 * failure that [predicate] rejects, a cancellation and the last attempt's failure are thrown.
 */
suspend fun <T> retry(
    maxAttempts: Int = 3,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    predicate: (Throwable) -> Boolean = { true },
    onError: (Throwable) -> Unit = {},
    operation: suspend () -> T
): T {
    var currentDelay = initialDelay
    repeat(maxAttempts - 1) {
        try {
            return operation()
        } catch (e: Throwable) {
            if (e is CancellationException || !predicate(e)) throw e
            onError(e)
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return operation()
}
