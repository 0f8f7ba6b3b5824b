package app.di2;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link java.util.concurrent.ThreadFactory} that creates threads with priority 1 and
 * prefixes their names with "Syncer".
 */
public final class SyncerThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread result = new Thread(runnable);
        // Thread.MIN_PRIORITY, the lowest of the three factories (Api 4, Db 9).
        result.setPriority(1);
        // A default name "Thread-2" becomes "SyncerThread-2".
        result.setName("Syncer" + result.getName());
        return result;
    }
}
