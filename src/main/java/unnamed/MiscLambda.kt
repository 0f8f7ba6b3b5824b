/*
 * Turns two long preferences, read from a captured holder under two captured keys, into a
 * SyncMarker; every caseId takes the same branch.
 */
package unnamed

import app.preferences.SharedPreferencesHolder
import app.preferences.SyncMarker

class MiscLambda(
    val caseId: Int,
    val captured: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?
) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        else -> {
            val holder = captured as SharedPreferencesHolder
            val initialKey = capturedSecond as String
            val versionKey = capturedThird as String

            val initialValue = holder.preferences.getLong(initialKey, Long.MIN_VALUE)
            val versionValue = holder.preferences.getLong(versionKey, Long.MIN_VALUE)

            // Missing keys read as Long.MIN_VALUE, so the result is null only when both values are
            // negative; an initial value of 5 with the version key missing still yields
            // SyncMarker(5, Long.MIN_VALUE).
            if (initialValue < 0L && versionValue < 0L) {
                null
            } else {
                SyncMarker(initialValue, versionValue)
            }
        }
    }
}
