/*
 * Runs one context-bound action chosen by kind. It returns a content Uri for a new cache file,
 * triggers back navigation, reads the activity's analytics, or returns an absolute path under
 * filesDir.
 */
package app.ui.bindings

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import base.BaseActivity
import java.io.File

class ContextAction(private val context: Context, private val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            // The file is named by the current milliseconds and is not created here. The authority
            // must match a FileProvider declared for this package.
            0 -> FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
            )

            1 -> {
                (context as? AppCompatActivity)?.let { activity -> activity.onBackPressedDispatcher?.onBackPressed() }
                Unit
            }
            // The context must be a BaseActivity, or the cast throws ClassCastException.
            2 -> (context as BaseActivity).analytics

            else -> context.filesDir.resolve("haiilo.preferences_pb").absolutePath
        }
    }
}
