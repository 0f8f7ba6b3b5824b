/*
 * Tagged logger whose companion is a default instance with an empty tag that logs through
 * AndroidLogWriter.
 */
package logging2

public open class Logger2(config: LoggerConfig, val tag: String) : KmpLogger(config) {

    companion object : Logger2(
        LogConfig(
            values = DefaultLogConfigValues,
            writers = listOf(AndroidLogWriter())
        ),
        ""
    )

    public fun withTag(tag: String) = Logger2(config, tag)
}
