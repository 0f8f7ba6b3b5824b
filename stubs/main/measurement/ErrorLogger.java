package measurement;

/** Stands in for the unserved analytics measurement SDK's error-event logger. */
public interface ErrorLogger {
    void logError(String name, android.os.Bundle params);
}
