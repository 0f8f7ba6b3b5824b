/*
 * Lazily created process-wide singleton that delegates posting (J) and the main-thread check (v)
 * to its own MainThreadExecutorImpl. getInstance uses double-checked locking on the volatile
 * instance field, so concurrent first calls create only one object.
 */
package app.threading;

public final class MainThreadExecutor extends com.bumptech.glide.UiHelpers {
    public static volatile MainThreadExecutor instance;
    public static final DefaultExecutor primaryExecutor = new DefaultExecutor(0);
    public static final DefaultExecutor secondaryExecutor = new DefaultExecutor(1);
    public final MainThreadExecutorImpl handler = new MainThreadExecutorImpl();

    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final void J(Runnable runnable) {
        this.handler.J(runnable);
    }

    public final boolean v() {
        return this.handler.v();
    }
}
