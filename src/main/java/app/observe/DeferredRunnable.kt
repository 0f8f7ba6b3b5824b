/*
 * A Runnable whose behaviour is chosen by the constructor used. It can forward itself to an
 * executor, call f once on a registry with an event, or keep reposting itself on a view's
 * animation frames while a swipe-dismiss helper advances and then report the dismissal.
 */
package app.observe

import android.view.View
import androidx.lifecycle.h0_2
import androidx.lifecycle.w_2
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.concurrent.Executor
import tasks.ForwardingTask
import viewsupport.ViewSupport

class DeferredRunnable : Runnable {

    val kind: Int
    val target: Any
    val payload: Any
    /**
     * For kind 1 this marks the event as already delivered, and for kind 2 it says whether to
     * notify on finish. Kind 0 never reads it.
     */
    var done: Boolean

    constructor(viewModel: ChatViewModel, executor: Executor) {
        kind = 0
        target = executor
        payload = viewModel
        done = false
    }

    constructor(registry: h0_2, event: w_2) {
        kind = 1
        target = registry
        payload = event
        done = false
    }

    constructor(behavior: SwipeDismissBehavior<*>, view: View, delayed: Boolean) {
        kind = 2
        target = view
        payload = behavior
        done = delayed
    }

    override fun run() {
        when (kind) {
            // The executor decides where and when the new ForwardingTask runs; run itself returns
            // at once.
            0 -> (target as Executor).execute(ForwardingTask(this, 4))
            1 -> {
                // The flag keeps kind 1 to at most one delivery, even when run is posted again.
                if (!done) {
                    (target as h0_2).f(payload as w_2)
                    done = true
                }
            }
            else -> {
                val behavior = payload as SwipeDismissBehavior<*>
                val helper = behavior.a
                if (helper != null && helper.advance()) {
                    val view = target as View
                    val vh = ViewSupport.registry
                    // Reposting on the next frame loops until advance returns false or the helper
                    // is null. Only then, and only if built with delayed true, is onDismiss called
                    // on the view.
                    view.postOnAnimation(this)
                } else if (done) {
                    behavior.b?.onDismiss(target as View)
                }
            }
        }
    }

}
