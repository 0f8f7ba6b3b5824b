package app.http.logging

import io.ktor.client.plugins.logging.Logger
import oa.e_2
import oa.i_2
import oa.l_2

class KtorDebugLogger() : Logger {
    override fun log(message: String) {
        // Forward Ktor client messages at debug level
        val logger = i_2.c
        // The message is dropped unless the current minimum level lets Debug through.
        if ((logger.a as e_2).a <= l_2.Debug) {
            logger.a(l_2.Debug, "KMP_HTTP_client", message, null)
        }
    }
}
