/*
 * Sends each log entry to the android.util.Log method for its severity, passing the throwable when
 * there is one. If that call throws, the entry is printed through a PrintLogWriter that shares the
 * same formatter.
 */
package logging2

import android.util.Log

public class AndroidLogWriter : LogWriter() {

    val formatter: MessageFormatter = DefaultMessageFormatter

    val fallbackWriter : PrintLogWriter = PrintLogWriter(formatter)

    override fun write(severity: LogLevel2, message: String, tag: String, throwable: Exception?) {
        // A null severity and tag make the formatter return the message unchanged, since Log
        // records the tag and level itself.
        val formattedMessage = formatter.format(null, null, message)
        // An exception from a Log call is caught below, and the raw message goes to
        // fallbackWriter, which adds severity and tag itself.
        try {
            if (throwable == null) {
                when (severity) {
                    LogLevel2.VERBOSE -> Log.v(tag, formattedMessage)
                    LogLevel2.DEBUG -> Log.d(tag, formattedMessage)
                    LogLevel2.INFO -> Log.i(tag, formattedMessage)
                    LogLevel2.WARN -> Log.w(tag, formattedMessage)
                    LogLevel2.ERROR -> Log.e(tag, formattedMessage)
                    LogLevel2.ASSERT -> Log.wtf(tag, formattedMessage)
                }
            } else {
                when (severity) {
                    LogLevel2.VERBOSE -> Log.v(tag, formattedMessage, throwable)
                    LogLevel2.DEBUG -> Log.d(tag, formattedMessage, throwable)
                    LogLevel2.INFO -> Log.i(tag, formattedMessage, throwable)
                    LogLevel2.WARN -> Log.w(tag, formattedMessage, throwable)
                    LogLevel2.ERROR -> Log.e(tag, formattedMessage, throwable)
                    LogLevel2.ASSERT -> Log.wtf(tag, formattedMessage, throwable)
                }
            }
        } catch (e: Exception) {
            // fall back to printing the message to the console
            fallbackWriter.write(severity, message, tag, throwable)
        }
    }
}
