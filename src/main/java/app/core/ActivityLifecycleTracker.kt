/*
 * Counts activity lifecycle callbacks in four atomic counters and logs each one. Foreground state
 * comes from resumes versus pauses, and visibility comes from starts versus stops. The counters
 * only ever increase, so the state comes from their differences, not their values. The created,
 * save-state and destroyed callbacks are final and only log.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logging.Logger
import java.util.concurrent.atomic.AtomicInteger

abstract class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    val resumedCount = AtomicInteger(0)

    @JvmField
    val pausedCount = AtomicInteger(0)

    @JvmField
    val startedCount = AtomicInteger(0)

    @JvmField
    val stoppedCount = AtomicInteger(0)

    /**
     * True while more resumes than pauses have been counted; for example, three resumes and two
     * pauses give 3 > 2, so the app is in the foreground.
     */
    fun isInForeground(): Boolean {
        return resumedCount.get() > pausedCount.get()
    }

    override fun onActivityPaused(activity: Activity) {
        // Counted before the log line, so the logged foreground state already includes this pause.
        pausedCount.incrementAndGet()
        Logger.debug("Activity paused: ${activity.componentName}. Is in foreground: ${isInForeground()}")
    }

    override fun onActivityResumed(activity: Activity) {
        resumedCount.incrementAndGet()
        Logger.debug("Activity resumed: ${activity.componentName}")
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount.incrementAndGet()
        Logger.debug("Activity started: ${activity.componentName}")
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedCount.incrementAndGet()
        Logger.debug("Activity stopped: ${activity.componentName}. Is visible: ${startedCount.get() > stoppedCount.get()}")
    }

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.debug("Activity created: ${activity.componentName}")
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.debug("Activity saved instance state: ${activity.componentName}")
    }

    final override fun onActivityDestroyed(activity: Activity) {
        Logger.debug("Activity destroyed: ${activity.componentName}")
    }
}
