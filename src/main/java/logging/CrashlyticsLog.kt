/*
 * Forwards log messages and exceptions to Firebase Crashlytics only while enabled is true. Each
 * forwarded message is also kept in entries; exceptions are recorded but not copied there.
 */
package logging

import crash.CrashProxy
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLog(
    val crashlytics: FirebaseCrashlytics,
) : CrashProxy {

    val entries = ArrayList<String>()

    var enabled = true

    override fun logMessage(message: String) {
        if (enabled) {
            entries.add(message)
            crashlytics.log(message)
        }
    }

    override fun logFailedRequest(path: String) {
        logMessage("Request failed: $path")
    }

    override fun logException(throwable: Throwable) {
        if (enabled) {
            crashlytics.recordException(throwable)
        }
    }
}
