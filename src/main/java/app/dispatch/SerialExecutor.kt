/*
 * Runs submitted runnables one at a time on the delegate executor. execute wraps each runnable in
 * a task tied to this executor, queues it and starts the queue only when nothing is active.
 * scheduleNext polls the next task under the lock and clears active when the queue is empty, so
 * the chain continues only if scheduleNext runs after each task ends.
 */
package app.dispatch

import app.runnables.RunnableTask
import app.tasks.CallbackTask
import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val delegate: Executor, val mode: Int) : Executor {
    /**
     * Guards both tasks and active; every access happens inside synchronized(lock).
     */
    val lock = Any()

    val tasks = ArrayDeque<Runnable>()

    var active: Runnable? = null
    fun scheduleNext() {
        when (mode) {
            0 -> synchronized(lock) {
                val runnable = tasks.poll()
                active = runnable
                if (runnable != null) {
                    delegate.execute(runnable)
                }
            }
            else -> synchronized(lock) {
                val polled = tasks.poll()
                active = polled
                if (polled != null) {
                    delegate.execute(polled)
                }
            }
        }
    }
    /**
     * The mode only chooses the wrapper type; queueing and starting are the same in both branches.
     */
    override fun execute(runnable: Runnable) {
        when (mode) {
            0 -> synchronized(lock) {
                tasks.add(CallbackTask(1, this, runnable))
                if (active == null) {
                    scheduleNext()
                }
            }
            else -> synchronized(lock) {
                tasks.offer(RunnableTask(25, runnable, this))
                if (active == null) {
                    scheduleNext()
                }
            }
        }
    }
}
