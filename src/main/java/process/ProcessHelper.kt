package process

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import pl.t_2
import app.diagnostics.t0_2

object ProcessHelper {

    internal fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
    ): t0_2 = t_2(11)
        .run {
            e = processName
            L = pid
            M = importance
            I = false
            c()
        }

    internal fun getRunningProcesses(context: Context): ArrayList<t0_2> {
        val allRunningAppProcesses = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()

        val currentUid = context.applicationInfo.uid
        val currentPackageName = context.applicationInfo.processName

        return allRunningAppProcesses.filter { processInfo ->
            processInfo.uid == currentUid
        }.map { processInfo ->
            t_2(11)
                .run {
                    // A process entry without a name aborts the whole call with this exception.
                    e = processInfo.processName ?: throw NullPointerException("Null processName")
                    L = processInfo.pid
                    M = processInfo.importance
                    I = processInfo.processName == currentPackageName
                    c()
                }
        }.let {
            ArrayList(it)
        }
    }

    /**
     * Example: Log.DEBUG (3) is below Log.INFO (4), so a debug message is logged only when the
     * system log level for the tag allows it.
     */
    internal fun isLoggable(level: Int): Boolean {
        // INFO and above are always logged
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    internal fun logDebug(message: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    internal fun logVerbose(message: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    internal fun logWarning(message: String, e: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, e)
        }
    }

}
