/*
 * Drives the lock's inactivity countdown. SessionTimeoutManager.unlock launches it and passes the
 * launched coroutine's own scope, so cancelling that scope ends this job.
 */
package app.settings

import app.logging.Logger
import com.quaranix.messenger.android.feature.settings.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Counts 50 second intervals without interaction and cancels the scope once the limit is reached.
 */
suspend fun SessionTimeoutManager.runInactivityTimeout(scope: CoroutineScope) {
    // The limit is 12 ticks of 50 s each, so the timeout fires about 600 s after the last reset.
    val timeoutMaxLimit = 12
    delay(50000)
    while (true) {
        inactivityCount++
        Logger.log("noInteractionCounter: $inactivityCount")
        if (inactivityCount >= timeoutMaxLimit) {
            Logger.log("Timeout occurred")
            // A false value tells timeoutResult observers that the lock is needed again.
            mutableTimeoutResult.value = false
            // Cancelling stops the loop at the next delay, so the timeout is signalled once per
            // run.
            scope.cancel(
                "Timeout occurred",
                TimeoutException
            )
        }
        delay(50000)
    }
}
