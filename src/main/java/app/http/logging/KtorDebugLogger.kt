/*
 * Adapts Ktor client logging to Kermit, sending each message at Debug severity under one fixed
 * tag.
 */
package app.http.logging

import io.ktor.client.plugins.logging.Logger
import co.touchlab.kermit.Logger as KermitLogger
import co.touchlab.kermit.Severity

class KtorDebugLogger() : Logger {
    override fun log(message: String) {
        // Forward Ktor client messages at debug level
        val logger = KermitLogger
        // Messages are dropped when Kermit's minimum severity is above Debug.
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.log(Severity.Debug, "KMP_HTTP_client", null, message)
        }
    }
}
