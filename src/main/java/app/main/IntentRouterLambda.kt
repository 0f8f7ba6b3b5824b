/*
 * Holds two MainActivity actions chosen by caseInsensitive. Kind 0 builds a push handler from the
 * parsed launch-intent extras, with a null payload when there are none, and any other kind posts
 * route onto the UI thread.
 */
package app.main

import com.quaranix.messenger.android.feature.main.MainActivity

class IntentRouterLambda(private val activity: MainActivity, private val caseInsensitive: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseInsensitive) {
            0 -> {
                val firebaseUtils = activity.firebaseUtils
                val payload = activity.intent.extras?.let { firebaseUtils.parseExtras(it) }
                val host = activity.host
                activity.mainRouterFactory.createPushHandler(activity, payload, host)
            }
            else -> {
                activity.runOnUiThread(activity::route)
                Unit
            }
        }
    }

}
