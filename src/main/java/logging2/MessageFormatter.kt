package logging2

/** Turns one entry into the line a writer prints; severity and tag may be left out (null). */
public interface MessageFormatter {
    public fun format(severity: LogLevel2?, tag: String?, message: String): String
}
