/*
 * Posts runnables to the main thread through a Handler created on first use, and reports whether
 * the caller is on the main thread. The handler is built with double-checked locking under lock,
 * with a volatile field that makes the published handler visible to other threads. createHandler
 * prefers an asynchronous handler: through Handler.createAsync on API 28 and above, through the
 * hidden three-argument constructor below that, and an ordinary Handler if reflection fails.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutorImpl extends com.bumptech.glide.UiHelpers {
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    /**
     * Fixed pool of four threads named by NamedThreadFactory type 0, giving arch_disk_io_0,
     * arch_disk_io_1 and so on.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));

    // Creates an asynchronous handler, falling back to a plain one when that is not available.
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return MediaUtils.createAsyncHandler(looper);
        }
        try {
            // Reflection is needed because this constructor is not public. The true argument asks
            // for asynchronous messages.
            return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.valueOf(true)});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // Any reflective failure falls back to a regular handler whose messages obey sync
            // barriers.
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }

    public final void J(Runnable runnable) {
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }

    public final boolean v() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
