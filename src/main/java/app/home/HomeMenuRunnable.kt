/*
 * Navigates the home activity's host to a News item and then resets the toolbar. Mode 0 also
 * clears notifications before navigating; any other mode skips that step.
 */
package app.home

import app.content.News
import app.ui.resetToolbar
import com.quaranix.messenger.android.feature.home.HomeActivity

class HomeMenuRunnable(
    private val activity: HomeActivity,
    private val notification: News,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                activity.notificationRemover.clearNotifications()
                activity.host.navigate(
                    data = notification
                )

                activity.binding.homeFragmentToolbar.resetToolbar()
            }

            else -> {
                activity.host.navigate(
                    data = notification
                )

                activity.binding.homeFragmentToolbar.resetToolbar()
            }
        }
    }
}
