package util

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Whether the soft keyboard shows over an activity's window (its insets hold the input method's). */
object KeyboardUtils {

    @JvmStatic
    fun isKeyboardOpen(activity: Activity?): Boolean {
        val decorView = activity?.window?.decorView ?: return false
        return ViewCompat.getRootWindowInsets(decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }

    /** [isKeyboardOpen] under the name the wiki screen calls. */
    @JvmStatic
    fun isKeyboardVisible(activity: Activity?): Boolean = isKeyboardOpen(activity)
}
