/*
 * Calls PreviewStatusCoroutine's fetchStatus through retry. It uses six attempts, a delay starting
 * at 2000 and doubling up to 64000, a predicate matching UnknownHostException, and a logger for
 * each error.
 */
package app.sync

import app.logging.Logger
import java.net.UnknownHostException

class RetryCoroutine(
    private val cache: CapabilityCache, private val baseUrl: String, private val token: String
) {
    suspend fun run() = retry(
        maxAttempts = 6,
        initialDelay = 2000,
        maxDelay = 64000,
        factor = 2.0,
        predicate = { it is UnknownHostException },
        { Logger.e(it) },
        operation = PreviewStatusCoroutine(cache, baseUrl, token)::fetchStatus
    )
}
