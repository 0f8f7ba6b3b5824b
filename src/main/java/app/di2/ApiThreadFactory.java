package app.di2;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link java.util.concurrent.ThreadFactory} that creates threads with priority 4 and
 * prefixes their names with "Api".
 */
public final class ApiThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread result = new Thread(runnable);
        // One below Thread.NORM_PRIORITY (5).
        result.setPriority(4);
        // getName is read after construction, so a default "Thread-7" becomes "ApiThread-7".
        result.setName("Api" + result.getName());
        return result;
    }
}
