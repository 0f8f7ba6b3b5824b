/*
 * A Runnable whose kind picks one of two jobs for its untyped fields. Kind 0 runs a session
 * command through a Logger2 registry. Any other kind asks a SmootherScrollingLinearLayoutManager
 * to smooth-scroll using the two ints, the view and the RecyclerView.
 */
package app.dispatch2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.runnables.TaskRunner
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import kotlin.jvm.internal.o0_2

class ScrollTask(
    @JvmField val target: Any?,
    @JvmField val arg1: Any?,
    @JvmField val intArg1: Int,
    @JvmField val intArg2: Int,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val logger = target as Logger2
                val controller = arg1 as Scope
                val seq = intArg2
                val chain = arg2 as Chain
                val listener = arg3 as Listener
                val holder = logger.registry
                val commandCode = intArg1

                // If the registry does not allow the command for this controller, it is answered
                // at once with error code -4 under the same sequence number.
                if (!holder.isCommandAvailable(commandCode, controller)) {
                    Logger2.sendResult(controller, seq, PlaybackErrorInfo(-4))
                } else {
                    chain.beginCommand(controller)

                    // Code 27 runs its TaskRunner right away and then registers a CommandTask.
                    // Every other code only registers a closure that calls listener.handle.
                    if (commandCode == 27) {
                        TaskRunner(listener, chain, controller, seq, 5).run()
                        holder.addTask(controller, commandCode, CommandTask())
                    } else {
                        holder.addTask(controller, commandCode) {
                            listener.handle(chain, controller, seq)
                        }
                    }
                }
                return
            }
            else -> {
                val manager = target as SmootherScrollingLinearLayoutManager
                val position = arg1 as o0_2
                manager.smoothScrollToChildWithOffset(position.e, intArg1, intArg2, arg2 as View, arg3 as RecyclerView)
                return
            }
        }
    }
}
