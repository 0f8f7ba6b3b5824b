package navigation

import android.app.Activity

/** A screen's router: up leads to the screen's parent (the manifest's parentActivityName), nothing without one. */
class Router(private val activity: Activity) {
    fun navigateUp() {
        activity.onNavigateUp()
    }
}
