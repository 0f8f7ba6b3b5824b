/*
 * Hands each log call to every writer in the config, in list order.
 */
package logging2

public abstract class KmpLogger(val config: LoggerConfig) {

    fun log(
        severity: LogLevel2,
        tag: String,
        message: String,
        throwable: Exception?
    ) {
        config.writers.forEach {
            it.write(severity, message, tag, throwable)
        }
    }
}
