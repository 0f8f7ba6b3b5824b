package usage

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * A screen's loading indicator (BaseActivity.usageTracker; the fragment bases' navigatorHolder): a
 * progress spinner in a dialog over [context] that the user cannot dismiss, shown while the screen
 * waits for work; it goes away with [hide] or when its [owner] is destroyed.
 */
class UsageTracker(private val context: Context, private val owner: WeakReference<out LifecycleOwner>) :
    DefaultLifecycleObserver {

    private var dialog: Dialog? = null

    fun show() {
        if (dialog?.isShowing == true) return
        val activity = context as? Activity
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        dialog = Dialog(context).apply {
            setCancelable(false)
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
        owner.get()?.lifecycle?.addObserver(this)
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
        owner.get()?.lifecycle?.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        hide()
    }
}
