/*
 * Process-wide singleton that tracks whether the app's UI is in the background and tells each
 * ForegroundListener when that changes. Creating or resuming an activity flips inBackground from
 * true to false, and a TRIM_MEMORY_UI_HIDDEN trim flips it from false to true. Each flip uses
 * compareAndSet, so only the call that actually changes the flag notifies listeners. The flag
 * starts false, so the first resume after launch notifies no one. Registration and listener
 * iteration both lock on INSTANCE.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks foreground status of {@link android.app.Activity} in the current app.
 */
public final class AppForegroundObserver
        implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public static final AppForegroundObserver INSTANCE = new AppForegroundObserver();

    /**
     * Registers the shared instance for activity and component callbacks, only once.
     */
    public static void register(Application application) {
        AppForegroundObserver foregroundObserver = INSTANCE;

        // The lock makes concurrent calls register at most once; registering twice would deliver
        // every callback twice.
        synchronized (foregroundObserver) {
            if (!foregroundObserver.registered) {
                application.registerActivityLifecycleCallbacks(foregroundObserver);
                application.registerComponentCallbacks(foregroundObserver);
                foregroundObserver.registered = true;
            }
        }
    }

    /**
     * If in the background, this is true.
     */
    public final AtomicBoolean inBackground = new AtomicBoolean();
    /**
     * Set true by the first create, resume or UI-hidden trim, and never cleared in this class.
     */
    public final AtomicBoolean everForegrounded = new AtomicBoolean();
    /**
     * Raw list of ForegroundListener, iterated under the INSTANCE lock in notifyListeners.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Read and written only under the INSTANCE lock inside register.
     */
    public boolean registered = false;

    /**
     * Listeners run on the caller's thread while the lock is held, so a listener that blocks also
     * blocks register.
     */
    public void notifyListeners(boolean inBackground) {
        synchronized (INSTANCE) {
            for (ForegroundListener listener : (ArrayList<ForegroundListener>) listeners) {
                listener.onForegroundChanged(inBackground);
            }
        }
    }

    // ActivityLifecycleCallbacks methods
    public void onActivityCreated(Activity activity, Bundle unused) {
        // Succeeds only when the flag was true; repeated creates while already in the foreground
        // notify nothing.
        boolean inForeground = inBackground.compareAndSet(true, false);
        everForegrounded.set(true);

        if (inForeground) {
            notifyListeners(false);
        }
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        // Same transition as onActivityCreated; for example, returning from the background resumes
        // an activity, flips true to false and notifies once with false.
        boolean inForeground = inBackground.compareAndSet(true, false);
        everForegrounded.set(true);

        if (inForeground) {
            notifyListeners(false);
        }
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle unused) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    // ComponentCallbacks2 methods
    @Override
    public void onTrimMemory(int level) {
        // UI_HIDDEN is the level the platform sends when the app's UI stops being shown; other
        // trim levels are ignored.
        if (level == TRIM_MEMORY_UI_HIDDEN && inBackground.compareAndSet(false, true)) {
            everForegrounded.set(true);
            notifyListeners(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

}
