package logging2

/** The severities, lowest first, one for each Logcat level. */
public enum class LogLevel2 {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT
}
