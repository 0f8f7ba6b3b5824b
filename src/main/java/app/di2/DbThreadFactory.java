package app.di2;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link java.util.concurrent.ThreadFactory} that creates threads with priority 9 and
 * prefixes their names with "Db".
 */
public final class DbThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread result = new Thread(runnable);
        // One below Thread.MAX_PRIORITY (10), the highest of the three factories.
        result.setPriority(9);
        // A default name such as "Thread-3" becomes "DbThread-3".
        result.setName("Db" + result.getName());
        return result;
    }
}
