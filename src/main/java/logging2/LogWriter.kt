package logging2

/** Where log entries go; each configured writer gets every entry. */
public abstract class LogWriter {
    public abstract fun write(severity: LogLevel2, message: String, tag: String, throwable: Exception?)
}
