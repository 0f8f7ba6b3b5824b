package app.sharereceiver

import android.app.Activity
import app.core.ActivityLifecycleTracker

/**
 * [ActivityStopListener] implements a callback for cleaning up the [ShareReceiverPresenter]
 */
class ActivityStopListener(private val clickHandler: ShareReceiverPresenter) : ActivityLifecycleTracker() {

    // Clears the presenter's subscriptions once its activity stops
    override fun onActivityStopped(activity: Activity) {
        // Only the presenter's own activity triggers cleanup; stops of other activities are
        // ignored.
        if (activity == clickHandler.activity) clickHandler.disposables.clear()
    }
}
