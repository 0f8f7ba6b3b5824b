/*
 * Runs one of many unrelated deferred jobs, chosen by the integer type and applied to target, so a
 * Handler, executor or view can post any of them through a single Runnable class. Each branch of
 * run casts target to the class that its type code expects, so a mismatched pair fails with
 * ClassCastException only when the runnable executes. Two helpers carry the larger cases:
 * drainQueue is the serial worker loop behind case 6, and readInvalidatedTables supplies the table
 * ids that case 18 passes to observers. Shared state lives on the targets and is guarded by their
 * own locks: the executor's tasks queue, the database read lock, observerMap and lock fields.
 */
package app.dispatch

import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.work.Worker
import app.observe.SheetHelper
import app.pager.FragmentHost
import binding.BindingReference
import binding.ViewDataBinding
import com.bumptech.glide.k_2
import com.quaranix.geiger.engage.android.R
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.IncludedLayouts
import common.ThreadLocalHolder
import concurrent.Future2
import drag.SettleHelper
import dragselect.FlingState
import dragselect.HapticView
import drawable.AnimatedDrawable
import executor.SequentialExecutor
import executor.TimeoutTask
import extract.ReleasableResource
import fingerprint.FingerprintFragment
import fragment.DismissHolder
import fragment.FragmentManager
import java.io.IOException
import licenses.LicenseTextScroller
import logging.Logger
import measurement.AppComponent
import measurement.ClockSource
import measurement.ForegroundEvent
import measurement.TimelineDao
import menu.Menu2
import playback.ServiceHost
import room.InvalidationTracker
import scroll.EdgeScroller
import selection.SelectionHolder
import sqlite.SqlQuery
import tasks.MonitorHolder
import tasks.PendingCall
import tasks.TaskCompletionSource
import touch.TouchableView
import util.text.TextChunk
import util.text.TextQueue
import wakelock.WakeLockHolder
import widget.TargetSerializer

/**
 * The same class is built with a different target and type for every job; type selects the branch
 * in run and any code with no branch of its own falls through to the thread-local default.
 */
class DispatchRunnable(val target: Any, val type: Int) : Runnable {

    /**
     * Runs drainQueue and, when it ends with an Error, puts the executor back to state 1 before
     * rethrowing; left at 4, every later drainQueue would return at once without running anything.
     */
    private fun drainQueueGuarded() {
        try {
            drainQueue()
        } catch (e: Error) {
            // Uses the same tasks lock as drainQueue, so the state reset cannot interleave with a
            // worker polling the queue.
            synchronized((target as SequentialExecutor).tasks) {
                (target as SequentialExecutor).workerRunningState = 1
            }
            throw e
        }
    }

    // Reads the ids of all invalidated tables and runs the cleanup statement when any were found.
    fun readInvalidatedTables(): Set<Int> {
        val tracker = target as InvalidationTracker
        val invalidatedTables = buildSet {
            // Column 0 of each matching row is taken as a table id; use closes the cursor even
            // when reading throws.
            tracker.appDatabase.query(SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        if (invalidatedTables.isNotEmpty()) {
            // A null cleanupStatement throws IllegalStateException here, which case 18 catches and
            // turns into an empty result.
            checkNotNull(tracker.cleanupStatement)
            val statement = requireNotNull(tracker.cleanupStatement)
            // The cleanup runs only when some table was found, and it runs inside the transaction
            // that case 18 opens around this call.
            statement.executeUpdateDelete()
        }
        return invalidatedTables
    }

    /**
     * Worker loop for the executor: state 4 means a worker is active, and state 1 means the queue
     * was found empty. Each task is polled under the tasks lock and run outside it. Example: with
     * state 1 and tasks A and B queued, the first pass adds one to workerRunCount and sets state
     * 4, then A and B run, and the third poll finds null, sets state 1 and returns.
     */
    fun drainQueue() {
        val sequentialExecutor = target as SequentialExecutor
        var hasStarted = false
        var interrupted = false
        try {
            while (true) {
                val runnable = synchronized(sequentialExecutor.tasks) {
                    if (!hasStarted) {
                        if (sequentialExecutor.workerRunningState == 4) {
                            return
                        }
                        // Only the first pass of a worker counts a run and claims state 4; if
                        // state is already 4 on that pass, another worker owns the queue and this
                        // one returns without polling.
                        sequentialExecutor.workerRunCount += 1L
                        sequentialExecutor.workerRunningState = 4
                        hasStarted = true
                    }
                    // The emptiness check and the switch to state 1 happen under the same lock as
                    // polling, so a task added concurrently is either polled here or finds state 1
                    // and can start a new worker.
                    val next = sequentialExecutor.tasks.poll() as Runnable?
                    if (next == null) {
                        sequentialExecutor.workerRunningState = 1
                        return
                    }
                    next
                }
                // Clears the interrupt flag before each task so it does not leak into the next
                // task, and remembers it so the finally block can restore it for the caller.
                interrupted = interrupted or Thread.interrupted()
                try {
                    runnable.run()
                } catch (e: RuntimeException) {
                    // A RuntimeException from one task is logged and the loop continues with the
                    // next; Errors leave the loop and reach drainQueueGuarded.
                    Logger.error("SequentialExecutor", "Exception while executing runnable $runnable", e)
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run() {
        when (type) {

            // region ToolbarMenuHost

            0 -> (target as ToolbarMenuHost).run {
                // Rebuilds the panel menu with item-change dispatch suspended, so the clear and
                // refill are reported once, when dispatch restarts in the finally block.
                val callback = windowCallback
                val menu = getMenu()
                val menuBuilder = menu as? Menu2
                menuBuilder?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // onPreparePanel is called only if onCreatePanelMenu returned true; if either
                    // refuses, the menu is left empty rather than half built.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    menuBuilder?.startDispatchingItemsChanged()
                }
            }

            // endregion
            // region AnimatedDrawable

            1 -> (target as AnimatedDrawable).run {
                animate(true)
                invalidateSelf()
            }

            // endregion
            // region TargetSerializer

            2 -> (target as TargetSerializer).run {
                // The hover runnable reference is cleared before the state refresh, so
                // drawableStateChanged runs with no pending hover callback recorded.
                hoverRunnable = null
                drawableStateChanged()
            }

            // endregion
            // region Toolbar

            3 -> (target as Toolbar).v()

            // endregion
            // region FingerprintFragment

            4 -> (target as FingerprintFragment).run {
                // A null context means the fragment is not attached; the dialog is then left in
                // its current state.
                val context = context
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                    return
                }
                // Puts the dialog back into state 1 and shows the touch-sensor prompt as the help
                // message.
                viewModel.setDialogState(1)
                viewModel.setHelpMessage(context.getString(R.string.fingerprint_dialog_touch_sensor))
            }

            // endregion
            // region TimeoutTask

            5 -> (target as IncludedLayouts).run {
                // getAndSet(null) clears the delegate atomically, so the pending callback is
                // removed at most once and only if the delegate had not already been taken.
                if ((third as TimeoutTask).delegate.getAndSet(null) != null) {
                    (first as Handler).removeCallbacks(third as TimeoutTask)
                }
            }

            // endregion
            // region SequentialExecutor

            6 -> drainQueueGuarded()

            // endregion
            // region Future2

            7 -> (target as Future2<*>).cancel(true)

            // endregion
            // region SelectionHolder

            8 -> (target as SelectionHolder).run {
                dismiss = null
                resign = null
            }

            // endregion
            // region TouchableView

            9 -> (target as TouchableView).run {
                // Drops any other pending post of this runnable, so the replay happens once per
                // scheduling.
                removeCallbacks(this@DispatchRunnable)
                // With no recorded move event there is nothing to replay.
                val last = lastMoveEvent ?: return
                val isMouse = last.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                val action = last.actionMasked
                // A mouse stops replaying on hover exit or up; other tool types stop only on up.
                if ((if (isMouse) action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_UP
                    else action == MotionEvent.ACTION_UP)) return
                // Replays the last event as a hover move when it was a hover, otherwise as a move.
                dispatchMoveEventAsIfCalledFromSystem(last,
                    if (action != MotionEvent.ACTION_HOVER_MOVE && action != MotionEvent.ACTION_HOVER_ENTER)
                        MotionEvent.ACTION_MOVE else MotionEvent.ACTION_HOVER_MOVE, lastGlobalTouch, false)
            }

            // endregion
            // region EdgeScroller

            10 -> (target as EdgeScroller).run {
                // Runs once per animation frame while isScrolling stays true; every step that
                // clears it ends the chain of reposts.
                if (!isScrolling) return
                // The first frame after a start sets the time base, with stopTime -1 meaning no
                // stop has been requested yet.
                if (startingUp) {
                    startingUp = false
                    val startTime = AnimationUtils.currentAnimationTimeMillis()
                    scroller.startTime = startTime
                    scroller.stopTime = -1L
                    scroller.deltaTime = startTime
                    scroller.stopValue = 0.5f
                }
                // Stops after the ramp-down period has passed since stopTime, or at once if
                // shouldAnimate reports false.
                if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration
                    || !shouldAnimate()) {
                    isScrolling = false
                    return
                }
                // A single synthetic cancel is sent to the host, so its ordinary touch handling
                // stops while auto-scroll drives the list.
                if (cancelTouch) {
                    cancelTouch = false
                    val now = SystemClock.uptimeMillis()
                    val eventCancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                    host.onTouchEvent(eventCancel)
                    eventCancel.recycle()
                }
                // A deltaTime of 0 means the time base was never set.
                if (scroller.deltaTime == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val currentTime = AnimationUtils.currentAnimationTimeMillis()
                val value = scroller.valueAt(currentTime)
                val elapsed = currentTime - scroller.deltaTime
                scroller.deltaTime = currentTime
                // The factor 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                // Example: 16 ms elapsed, v = 0.5 and deltaY = 2 give 16 × 1 × 2 = 32 pixels.
                val delta = (elapsed * (value * 4f + -4f * value * value) * scroller.deltaY).toInt()
                list.scrollListBy(delta)
                // Reposts itself for the next frame; the loop ends only through the stop checks
                // above.
                host.postOnAnimation(this@DispatchRunnable)
            }

            // endregion
            // region SettleHelper

            11 -> (target as SettleHelper).runOnMainView(0)

            // endregion
            // region ViewDataBinding

            12 -> {
                // The pending flag is cleared under a lock on this runnable object, not on the
                // binding.
                synchronized(this@DispatchRunnable) {
                    (target as ViewDataBinding).pendingRebind = false
                }
                // Drains the reference queue before rebinding and unregisters the listener of each
                // BindingReference found there.
                var reference: BindingReference?
                while (ViewDataBinding.referenceQueue.poll().also { reference = it as? BindingReference } != null) {
                    reference?.unregisterListener()
                }
                val mRoot = (target as ViewDataBinding).root
                // A detached root does not bind now; the reattach listener is removed before it is
                // added so that it is registered only once.
                if (!mRoot.isAttachedToWindow) {
                    mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER)
                    mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER)
                } else (target as ViewDataBinding).executePendingBindings()
            }

            // endregion
            // region DismissHolder

            13 -> (target as DismissHolder).run {
                dismissListener.onDismiss(dialog)
            }

            // endregion
            // region FragmentManager

            14 -> (target as FragmentManager).execPendingActions(true)

            // endregion
            // region ServiceHost

            15 -> (target as ServiceHost).run {
                // Every queue is reset, and a queue holding a session releases it through its own
                // event dispatcher and then drops both the session and the format.
                for (queue in queues) {
                    queue.reset(true)
                    val session = queue.session
                    if (session != null) {
                        session.release(queue.eventDispatcher)
                        queue.session = null
                        queue.format = null
                    }
                }
                // The extractor resource is released only if present, while the third slot is
                // cleared either way.
                val holder = extractorHolder
                val resource = holder.second as ReleasableResource?
                if (resource != null) {
                    resource.release()
                    holder.second = null
                }
                holder.third = null
            }

            // endregion
            // region HapticView

            16 -> (target as HapticView).helper.performHapticFeedback(0)

            // endregion
            // region FlingState

            17 -> (target as FlingState).run {
                // offset is the hotspot band height at the top and bottom. Example: itemHeight
                // 1000 and hotspotPercent 0.1 give offset 100, so y = 40 yields dy = −60 and y =
                // 950 yields dy = 950 − 1000 + 100 = 50.
                val offset = (recyclerView.itemHeight() * hotspotPercent).toInt()

                val dy = when {
                    event.y <= offset -> event.y - offset
                    event.y >= recyclerView.itemHeight() - offset ->
                        event.y - recyclerView.itemHeight() + offset
                    else -> 0
                }
                if (dy == 0) return
                if (!isScrolling) {
                    // Before scrolling starts, the touch must have moved at least 2·p·(h·p)
                    // pixels; with the numbers above that is 2 × 0.1 × 100 = 20.
                    val scrollOffset = (2f * hotspotPercent * (recyclerView.itemHeight() * hotspotPercent)).toInt()
                    if (Math.abs(touchEvent.y - event.y) < scrollOffset) return
                }

                isScrolling = true
                // Only a positive dy is capped at offset.
                val dyClipped: Int = if (dy > offset) offset else dy

                val hotspotHeight = (recyclerView.itemHeight() * hotspotPercent).toInt()
                val direction = Math.signum(dyClipped.toFloat()).toInt()
                // The tenth power keeps the speed low until the touch nears the edge. Example: dy
                // = −60 against a 100 px band gives 0.6¹⁰ ≈ 0.006, so −70 × 0.006 truncates to 0,
                // while dy = 100 gives 1, a step of 70.
                val percent = Math.pow(Math.min(1f, Math.abs(dyClipped).toFloat() / hotspotHeight).toDouble(), 10.0).toFloat()

                val scrollValue = ((direction * 70).toFloat() * percent).toInt()
                // A step that truncates to 0 still moves one pixel in the direction of the touch.
                recyclerView.view.scrollBy(0, if (scrollValue == 0) direction else scrollValue)

                // The runnable is removed before it is posted, so at most one frame callback is
                // pending.
                recyclerView.view.removeCallbacks(scrollRunnable)
                recyclerView.view.postOnAnimation(scrollRunnable)
            }

            // endregion
            // region InvalidationTracker

            18 -> (target as InvalidationTracker).run {
                // The read lock is held for the whole check-and-read step and is released in
                // finally, including on each early return.
                val lock = appDatabase.readWriteLock.readLock()
                lock.lock()
                val tablesToSync: Set<Int> = try {
                    if (!ensureInitialized()) return
                    // Only the caller that flips pendingRefresh from true to false performs the
                    // refresh, so concurrent posts collapse into one.
                    if (!pendingRefresh.compareAndSet(true, false)) {
                        return
                    }
                    // Skips the refresh while the writable database is already in a transaction.
                    if (appDatabase.getOpenHelper().getWritableDatabase().inTransaction()) {
                        return
                    }
                    val writableDatabase = appDatabase.getOpenHelper().getWritableDatabase()
                    // The read and the cleanup share one transaction, and it is marked successful
                    // only after readInvalidatedTables returns.
                    writableDatabase.beginTransaction()
                    try {
                        this@DispatchRunnable.readInvalidatedTables().also { writableDatabase.setTransactionSuccessful() }
                    } finally {
                        writableDatabase.endTransaction()
                    }
                } catch (exception: IllegalStateException) {
                    // A closed or failing database yields an empty set, so no observers are
                    // notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception)
                    emptySet()
                } catch (exception: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception)
                    emptySet()
                } finally {
                    lock.unlock()
                }
                // Observers are notified after the read lock is released, under the observerMap
                // lock.
                if (tablesToSync.isNotEmpty()) {
                    synchronized(observerMap) {
                        for ((_, wrapper) in observerMap) {
                            wrapper.notifyByTableInvalidStatus(tablesToSync)
                        }
                    }
                }
            }

            // endregion
            // region FragmentHost

            19 -> (target as FragmentHost).run {
                refreshPending = false
                refresh()
            }

            // endregion
            // region Worker

            20 -> (target as Worker).run {
                // Any Throwable, Errors included, is caught and handed on here instead of leaving
                // run.
                try {
                    S.j(g())
                } catch (t: Throwable) {
                    S.k(t)
                }
            }

            // endregion
            // region k_2

            21 -> (target as k_2).L.b(target as k_2)

            // endregion
            // region TextQueue

            22 -> (target as TextQueue).run {
                // Chunks are handled in the order they are removed, on this thread only, until an
                // interrupt arrives.
                while (true) {
                    try {
                        // The loop ends on an interrupt; the flag is restored before returning.
                        handle(textQueue.remove() as TextChunk)
                    } catch (ignored: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            // endregion
            // region TaskCompletionSource

            23 -> (target as TaskCompletionSource).run {
                // trySetException completes the task with a TIMEOUT IOException and returns
                // whether this call did so.
                val threw = IOException("TIMEOUT")
                val doNotCare = threw.let {
                    trySetException(it)
                }
                // The warning is logged only when trySetException reported true.
                if (doNotCare) Log.w("Rpc", "No response")
            }

            // endregion
            // region ForegroundEvent

            24 -> (target as ForegroundEvent).run {
                // Handles the move to the background: it logs, sets the background flag, may
                // record app-open time, and then logs an event of type _ab.
                val applicationInterface = owner.host as AppComponent
                // The timestamp is read before the other steps, so the logged event carries the
                // event's own time.
                val time = timestamp
                applicationInterface.requireNotNullApplication()
                val timelineManager = applicationInterface.security as TimelineDao
                val semiLogger = timelineManager.semiLogger
                TimelineDao.checkLogger(semiLogger)
                semiLogger.verbose.log("Application going to the background")
                val preferences = timelineManager.preferences
                TimelineDao.checkPreferences(preferences)
                preferences.backgroundFlag.set(true)
                val bundle = Bundle()
                // App-open time is recorded only when the session manager's flag is not set.
                if (!timelineManager.sessionManager.isFlagSet()) {
                    val recordAppOpen = applicationInterface.recordAppOpen
                    val elapsed = elapsedTime
                    (recordAppOpen.clock as ClockSource).currentTimeMillis()
                    applicationInterface.recordAppOpen.record(elapsed, false, false)
                }
                val eventDatabase = timelineManager.eventDatabase
                TimelineDao.checkRecorder(eventDatabase)
                // The event is logged with an empty bundle.
                eventDatabase.logEvent(time, bundle, "auto", "_ab")
            }

            // endregion
            // region LicenseTextScroller

            25 -> (target as LicenseTextScroller).run {
                // Converts a character offset to its line, then that line to a y pixel, and
                // scrolls to x = 0 at that y.
                val lineForOffset: Int = (activity as OssLicensesActivity).O0.layout
                    .getLineForOffset((activity as OssLicensesActivity).P0)
                val lineTop: Int = (activity as OssLicensesActivity).O0.layout.getLineTop(lineForOffset)
                (activity as OssLicensesActivity).N0.scrollTo(0, lineTop)
            }

            26 -> (target as WakeLockHolder).run {
                // A wake lock still held when this timeout fires is released under its lock; if
                // one release leaves it held, the count is set to 1 before releaseFully.
                synchronized(lock) {
                    if (isHeld) {
                        Log.e("WakeLock", "$name ** IS FORCE-RELEASED ON TIMEOUT **")
                        release()
                        if (isHeld) {
                            count = 1
                            releaseFully()
                        }
                    }
                }
            }

            27 -> (target as MonitorHolder).run {
                // Under the lock, a null pending call is skipped.
                synchronized(lock) {
                    (pendingCallE as PendingCall?)?.safe()
                }
            }

            28 -> (target as SheetHelper).run {
                // While the drag helper continues settling, attemptAutoDismiss gets the
                // supervisor; once it stops or is null, the behavior is called with the supervisor
                // only when the compared value equals 2.
                hierarchy = false
                val dragHelper = (behavior as BottomSheetBehavior<*>).M
                if (dragHelper != null && dragHelper.continueSettling()) {
                    attemptAutoDismiss(supervisor)
                } else {
                    val sheetBehavior = behavior as BottomSheetBehavior<*>
                    if (sheetBehavior.L == 2) {
                        sheetBehavior.L(supervisor)
                    }
                }
            }

            // endregion
            // region Default

            else -> (target as ThreadLocalHolder).run {
                (holder as ThreadLocal<Boolean>).set(true)
            }

            // endregion

        }
    }
}
