/*
 * Prefixes a log message with its severity and tag.
 */
package logging2

object DefaultMessageFormatter : MessageFormatter {

    override fun format(severity: LogLevel2?, tag: String?, message: String): String {
        // Otherwise the result is the severity's text plus ": " if given, then "(tag) " for a
        // non-empty tag, then the message; null severity, tag "Net" and message "x" give "(Net)
        // x".
        if (severity != null || tag != null) {
            val sb = StringBuilder()
            if (severity != null) {
                sb.append("$severity:")
                sb.append(" ")
            }
            if (tag != null && tag.isNotEmpty()) {
                sb.append("($tag)")
                sb.append(" ")
            }
            sb.append(message)
            return sb.toString()
        } else {
            return message
        }
    }
}
