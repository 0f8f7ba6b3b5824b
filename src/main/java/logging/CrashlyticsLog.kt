package logging

import nm.CrashProxy
import ok.FirebaseCrashlyticsComponent

/**
 * Holds a Crashlytics component and a list of collected entries; logging is on by default.
 */
class CrashlyticsLog(
    val crashlytics: FirebaseCrashlyticsComponent,
) : CrashProxy {

    val entries = ArrayList<String>()

    var enabled = true
}
