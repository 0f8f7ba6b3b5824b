package measurement;

import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for the unserved analytics measurement SDK (its service, logger, stored session state,
 * flag config and event frontend), which is not on any registry here and is itself obfuscated.
 * Only the members the app's merged listener class calls; events and user properties stay in memory.
 */
public final class MeasurementService {
    public final Logger logger = new Logger();
    public final Prefs prefs = new Prefs();
    public final Config config = new Config();
    public final Frontend frontend = new Frontend();
    private final ServiceConnection connection = new ServiceConnection();
    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ServiceConnection serviceConnection() {
        return connection;
    }

    public static void checkLogger(Logger logger) {
        if (logger == null) throw new IllegalStateException("Component not created");
    }

    public static void checkPrefs(Prefs prefs) {
        if (prefs == null) throw new IllegalStateException("Component not created");
    }

    public static void checkFrontend(Frontend frontend) {
        if (frontend == null) throw new IllegalStateException("Component not created");
    }

    /** One log level; writes to the platform log under the SDK's tag. */
    public static final class LogChannel {
        private final int priority;

        LogChannel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", String.valueOf(message));
        }

        public void logWithArg(Object arg, String message) {
            log(message + ": " + arg);
        }

        public void logWithTwoArgs(Object arg1, String message, Object arg2) {
            log(message + ": " + arg1 + ", " + arg2);
        }

        public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
            log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
        }
    }

    public static final class Logger {
        public final LogChannel verbose = new LogChannel(Log.VERBOSE);
        public final LogChannel debug = new LogChannel(Log.DEBUG);
        public final LogChannel info = new LogChannel(Log.INFO);
        public final LogChannel warn = new LogChannel(Log.WARN);
        public final LogChannel warnMonitored = new LogChannel(Log.WARN);
        public final LogChannel warnNotMonitored = new LogChannel(Log.WARN);
        public final LogChannel error = new LogChannel(Log.ERROR);
        public final LogChannel errorMonitored = new LogChannel(Log.ERROR);
        public final LogChannel errorNotMonitored = new LogChannel(Log.ERROR);
    }

    /** The stored session state: last activity time, restart mark and the session report. */
    public static final class Prefs {
        static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;
        public final AtomicLong lastActivityTime = new AtomicLong();
        public final AtomicBoolean startNewSession = new AtomicBoolean();
        public final AtomicReference<String> sessionReport = new AtomicReference<>();

        public boolean hasSessionTimedOut(long now) {
            return now - lastActivityTime.get() > SESSION_TIMEOUT_MILLIS;
        }
    }

    public static final class Config {
        public boolean isFlagEnabled(String appId, MeasurementFlags.Flag flag) {
            return flag.defaultValue;
        }
    }

    /** Records user properties and logged events. */
    public static final class Frontend {
        public final Map<String, Object> userProperties = new HashMap<>();
        public final List<Bundle> events = new ArrayList<>();

        public synchronized void setUserProperty(long timestamp, Object value, String origin, String name) {
            userProperties.put(name, value);
        }

        public synchronized void logEventAt(long timestamp, Bundle params, String origin, String name) {
            Bundle event = new Bundle(params);
            event.putString("_o", origin);
            event.putString("_n", name);
            event.putLong("_t", timestamp);
            events.add(event);
        }
    }

    /** The connection to the measurement service; a refresh starts a new connection generation. */
    public static final class ServiceConnection {
        private final AtomicLong generation = new AtomicLong();

        public void refresh() {
            generation.incrementAndGet();
        }

        public long generation() {
            return generation.get();
        }
    }
}
