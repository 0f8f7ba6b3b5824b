/*
 * Creates threads for several executors, with factoryType, fixed by the constructor used, choosing
 * how each thread is wrapped and named. Types 0 to 2 number their threads from a per-factory
 * AtomicInteger held in name. Type 3 gives every thread the same fixed name through the default
 * factory. Type 4 appends a caller-supplied AtomicLong counter to a prefix. Because name and
 * factoryWrapper change meaning with the type, each case casts them back to what its constructor
 * stored.
 */
package app.threading;

import runnables.RunnableTask;

import camera.AudioExecutor;
import camera.ComposerFragmentHost;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import workers.ApiClient;

import calls.ApiCall;

public final class NamedThreadFactory implements ThreadFactory {
    // Selects how threads are created and named; set by the constructor used.
    public final int factoryType;
    /**
     * Holds the owning object for types 0 to 2, the default ThreadFactory for type 3, and the
     * counter for type 4.
     */
    public final Object factoryWrapper;
    /**
     * An AtomicInteger counter for types 0 to 2 and a String for types 3 and 4.
     */
    public final Serializable name;

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.factoryType) {
            case 0: {
                Thread thread = new Thread(runnable);
                // getAndIncrement starts at 0, so this factory's threads are named arch_disk_io_0,
                // arch_disk_io_1 and so on.
                thread.setName("arch_disk_io_" + ((AtomicInteger) this.name).getAndIncrement());
                return thread;
            }
            case 1: {
                // The runnable is wrapped in a RunnableTask before the thread receives it, so the
                // thread runs the wrapper.
                Thread thread = new Thread(new RunnableTask(runnable, 13));
                // Locale.US keeps the digits ASCII whatever the device locale is.
                thread.setName(String.format(Locale.US, "CameraX-camerax_audio_%d",
                        Integer.valueOf(((AtomicInteger) this.name).getAndIncrement())));
                return thread;
            }
            case 2: {
                Thread thread = new Thread(runnable);
                thread.setName(String.format(Locale.US, "CameraX-camerax_io_%d",
                        Integer.valueOf(((AtomicInteger) this.name).getAndIncrement())));
                return thread;
            }
            case 3: {
                // Every thread from a type 3 factory gets the same name, and the runnable is
                // wrapped in an ApiClient first.
                Thread thread = ((ThreadFactory) this.factoryWrapper).newThread(new ApiClient(runnable, 0));
                thread.setName((String) this.name);
                return thread;
            }
            default: {
                Thread thread = Executors.defaultThreadFactory().newThread(new ApiCall(runnable));
                // The AtomicLong comes from the caller, so factories that share it draw from one
                // sequence. For example, prefix pool- with the counter at 7 gives pool-7.
                thread.setName((String) this.name + ((AtomicLong) this.factoryWrapper).getAndIncrement());
                return thread;
            }
        }
    }

    public NamedThreadFactory(MainThreadExecutorImpl mainThreadExecutorImpl) {
        this.factoryType = 0;
        this.factoryWrapper = mainThreadExecutorImpl;
        this.name = new AtomicInteger(0);
    }

    public NamedThreadFactory(AudioExecutor audioExecutor) {
        this.factoryType = 1;
        this.factoryWrapper = audioExecutor;
        this.name = new AtomicInteger(0);
    }

    public NamedThreadFactory(ComposerFragmentHost composerFragmentHost) {
        this.factoryType = 2;
        this.factoryWrapper = composerFragmentHost;
        this.name = new AtomicInteger(0);
    }

    public NamedThreadFactory(String str, AtomicLong atomicLong) {
        // Type 4 is handled by the default branch of newThread.
        this.factoryType = 4;
        this.name = str;
        this.factoryWrapper = atomicLong;
    }

    public NamedThreadFactory(String str) {
        this.factoryType = 3;
        this.factoryWrapper = Executors.defaultThreadFactory();
        this.name = str;
    }
}
