/*
 * Prints the formatted severity, tag and message to standard output, then the throwable's stack
 * trace if there is one.
 */
package logging2

public class PrintLogWriter(val messageStringFormatter: MessageFormatter) : LogWriter() {

    override fun write(
        severity: LogLevel2,
        message: String,
        tag: String,
        throwable: Exception?
    ) {
        val s = messageStringFormatter.format(severity, tag, message)
        println(s)
        throwable?.printStackTrace()
    }

}
