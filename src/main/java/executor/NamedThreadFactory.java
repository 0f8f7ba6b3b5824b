/*
 * Creates threads named from a fixed prefix and a counter, each one a NotificationListEntry built
 * with this factory.
 */
package executor;

import java.util.concurrent.ThreadFactory;

import notifications.NotificationListEntry;

/**
 * A {@link ThreadFactory} that names its threads after the given prefix, with a running
 * number appended.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public int threadCount;

    public final String namePrefix;
    public final UncaughtHandler errorHandler;
    public final boolean daemon;

    public NamedThreadFactory(String namePrefix, UncaughtHandler errorHandler, boolean daemon) {
        this.namePrefix = namePrefix;
        this.errorHandler = errorHandler;
        this.daemon = daemon;
    }

    /**
     * synchronized so the counter is read and incremented atomically; with prefix disk, successive
     * calls yield glide-disk-thread-0, then glide-disk-thread-1.
     */
    @Override
    public final synchronized Thread newThread(Runnable runnable) {
        final Thread result = new NotificationListEntry(this,
                runnable,
                "glide-" + namePrefix + "-thread-" + threadCount);
        threadCount++;
        return result;
    }
}
