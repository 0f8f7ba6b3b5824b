/*
 * Bundles several unrelated roles in one class, chosen by the constructor: each method casts the
 * untyped owner to the type its role needs, such as a menu-state continuation, a
 * BottomSheetBehavior, a SparseBooleanArray, a synchronized list of futures, a Context or a
 * Handler. Calling a method on an instance built by another constructor fails with
 * ClassCastException. The only mutable state the roles share is inProgress, and each role reads it
 * differently: as a reentrancy guard, a sealed-builder flag, a ready flag, or a switch for native
 * debug logging. The companion holds stateless root checks that scan binary paths, getprop output,
 * mount output and the result of which su.
 */
package app.dispatch

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import app.async.FutureTransformer
import app.async.FutureUtils
import app.collections.IntMinHeap
import app.concurrent.Completer
import app.defaults.Constants
import app.features.FutureTrackingAltFeature
import app.features.FutureTrackingFeature
import app.feed.PreviewRepository
import app.flags.BooleanSet
import app.futures.Future2
import app.layout.WindowOffsets
import app.menu.Menu2
import app.menu.MenuPopupHelper
import app.menu.MenuPresenterCallback
import app.root.SystemPaths
import app.social.Flow2
import app.tasks.CallbackTask
import app.ui.ActionMenuPresenter
import app.util2.InsetsSnapshot
import app.util2.WindowInsetsCompat
import app.util3.ContextActivities
import app.observe.ResultTransform
import app.worker.Scheduler
import chips.ViewListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.scottyab.rootbeer.RootBeerNative
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.Scanner
import unnamed.CommonHelpers
import util.text.MessageHandler
import util.text.Task

class RootDetector : MenuPresenterCallback, ViewListener {
    val owner: Any
    var inProgress = false

    /**
     * Leaves inProgress false, so the id builder is open and tryAcquire succeeds on its first
     * call.
     */
    constructor(owner: Any) {
        this.owner = owner
    }

    constructor(owner: Any, inProgress: Boolean) {
        this.owner = owner
        this.inProgress = inProgress
    }

    /**
     * Sets inProgress to true, which makes checkNativeRoot ask the native library for debug
     * messages; hasRootManagementApp needs this Context owner.
     */
    constructor(context: Context) {
        owner = context
        inProgress = true
    }

    // 4 = default owner, 5 = main-looper handler, anything else = id builder
    constructor(kind: Int) : this(
        if (kind == 4) Constants.DEFAULT
        else if (kind == 5) Handler(Looper.getMainLooper(), MessageHandler(0))
        else SparseBooleanArray()
    )

    /**
     * The owner list is filled by createFuture and read by collectFutures; inProgress becomes true
     * when the heap holds an instance of either feature class.
     */
    constructor(heap: IntMinHeap) {
        owner = Collections.synchronizedList(ArrayList<Any>())
        inProgress = heap.hasInstanceOf(FutureTrackingFeature::class.java) || heap.hasInstanceOf(FutureTrackingAltFeature::class.java)
    }

    constructor(exception: Exception, inProgress: Boolean) {
        this.inProgress = inProgress
        owner = exception
    }

    /**
     * Because inProgress is set before anything else, a nested call made while this one runs
     * returns at once, so the callback is notified only once per close.
     */
    override fun onMenuClosed(menu: Menu2, allMenusAreClosing: Boolean) {
        if (inProgress) {
            return
        }
        inProgress = true
        val state = owner as UpdateStatusContinuation
        // Missing views are skipped; the callback below is notified even when no menu view or
        // presenter exists.
        val menuView: ActionMenuView? = state.holder.toolbar.menuView
        if (menuView != null) {
            val presenter: ActionMenuPresenter? = menuView.F0
            if (presenter != null) {
                presenter.hideOverflowMenu()
                val overflow: MenuPopupHelper? = presenter.overflowPopup
                // The popup is dismissed only if it is still showing after hideOverflowMenu.
                if (overflow != null && overflow.isShowing()) {
                    overflow.popup.dismiss()
                }
            }
        }
        state.callback.onPanelClosed(108, menu)
        inProgress = false
    }
    /**
     * The builder accepts ids only while inProgress is false, so any call after takeSnapshot
     * throws IllegalStateException; adding the same id twice leaves one true entry.
     */
    fun addId(id: Int) {
        check(!inProgress)
        (owner as SparseBooleanArray).append(id, true)
    }


    /**
     * Returns the insets it received unchanged; its work is the side effects on the behavior's
     * fields and on the view's padding and margins.
     */
    override fun applyInsets(
        view: View,
        insets: WindowInsetsCompat,
        offsets: WindowOffsets
    ): WindowInsetsCompat {
        val snapshot: InsetsSnapshot = insets.snapshot
        val bars = snapshot.getInsets(7)
        val ime = snapshot.getInsets(32)
        val behavior = owner as BottomSheetBehavior<*>
        behavior.w = bars.top
        val rtl = ContextActivities.isRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        // Only when this flag is set does the bottom padding follow the insets; for example, a
        // bottom inset of 48 plus offsets.bottom of 16 gives 64, and otherwise the view keeps its
        // current bottom padding.
        if (behavior.o) {
            behavior.v = insets.bottomInset()
            paddingBottom = behavior.v + offsets.bottom
        }
        val p = behavior.p
        val left = bars.left
        if (p) {
            // In RTL the left edge is the end side, so for example end 8 plus a left inset of 24
            // gives 32; the right side below mirrors this.
            paddingLeft = (if (rtl) offsets.end else offsets.start) + left
        }
        val q = behavior.q
        val right = bars.right
        if (q) {
            paddingRight = (if (rtl) offsets.start else offsets.end) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Yields 1 only when the margin really changes, so equal values do not cause a
        // layout-params reassignment.
        val leftChanged: Int = if (behavior.s && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            1
        } else 0
        // Falls back to leftChanged, so a change on either side leaves needsLayout nonzero.
        val needsLayout: Int = if (behavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            1
        } else leftChanged
        // A top margin change applies the layout params on its own
        if (behavior.u && layoutParams.topMargin != bars.top) {
            layoutParams.topMargin = bars.top
            // Assigning layoutParams triggers a new layout; this branch and the one below make
            // sure it happens at most once per call, even when several margins changed.
            view.layoutParams = layoutParams
        } else if (needsLayout != 0) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        // In this role the flag decides whether the IME bottom is stored in behavior.m, and
        // whether R() runs when behavior.o is false.
        val inProgressNow = inProgress
        if (inProgressNow) {
            behavior.m = ime.bottom
        }
        if (behavior.o || inProgressNow) {
            behavior.R()
        }
        return insets
    }

    /**
     * Each id goes through addId, so the sealed check applies to every item, and a sealed builder
     * throws on the first one.
     */
    fun addAllFrom(other: BooleanSet) {
        for (i in 0 until other.flags.size()) {
            addId(other.get(i))
        }
    }

    fun addAll(vararg ids: Int) {
        for (id in ids) {
            addId(id)
        }
    }
    /**
     * Blocks until tryAcquire sets the flag and calls notifyAll; the loop checks the flag again
     * after each wake-up, and the call returns at once if the flag is already set.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun awaitReady() {
        while (!inProgress) {
            (this as java.lang.Object).wait()
        }
    }


    /**
     * Seals the builder, so a second call or any later addId throws IllegalStateException.
     */
    fun takeSnapshot(): BooleanSet {
        check(!inProgress)
        inProgress = true
        return BooleanSet(owner as SparseBooleanArray)
    }

    /**
     * Returns false when the native library flag is false. Otherwise it appends su to each binary
     * path, so a path "/x/" becomes "/x/su", and reports true when the native check returns a
     * positive count.
     */
    fun checkNativeRoot(): Boolean {
        val loaded = RootBeerNative.a
        val loadedAgain = RootBeerNative.a
        var found = false
        if (!loadedAgain) {
            Flow2.logError("We could not load the native library to test for root")
            return false
        }
        val paths = SystemPaths.binaryPaths()
        val suPaths = Array(paths.size) { i ->
            paths[i].plus("su")
        }
        val rbn = RootBeerNative()
        // If the native method cannot be linked, the UnsatisfiedLinkError is swallowed and the
        // result stays false.
        try {
            rbn.setLogDebugMessages(inProgress)
            if (rbn.checkForRoot(suPaths) > 0) {
                found = true
            }
        } catch (error: UnsatisfiedLinkError) {
        }
        return found
    }

    /**
     * Clears the flag so the next tryAcquire succeeds; it does not notify, so threads in
     * awaitReady keep waiting.
     */
    @Synchronized
    fun reset() {
        inProgress = false
    }

    /**
     * Adding the future to the owner list makes collectFutures include it; the listener runs on
     * the repository scheduler.
     */
    fun createFuture(): Completer {
        val completer = Completer()
        val future = completer.future as Future2
        (owner as MutableList<Any>).add(future)
        future.addListener(CallbackTask(11, this, future), PreviewRepository.scheduler())
        return completer
    }

    /**
     * Forwards the open to the state's callback and always reports it as handled.
     */
    override fun onMenuOpened(menu: Menu2): Boolean {
        (owner as UpdateStatusContinuation).callback.onMenuOpened(108, menu)
        return true
    }

    /**
     * An empty list gives an immediate null future. Otherwise the futures are copied into a new
     * ArrayList first, so any future added later is left out of this combined result.
     */
    fun collectFutures(): Future2 {
        val list = owner as List<*>
        if (list.isEmpty()) {
            return FutureUtils.immediateFuture(null)
        }
        val futures = FutureUtils.toFutureList(ArrayList<Any>(list))
        val transform = ResultTransform(3)
        val scheduler: Scheduler = PreviewRepository.scheduler()
        return FutureUtils.asFuture(
            FutureUtils.transform(futures, FutureTransformer(transform), scheduler)
        )
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package; the loop goes on after a
     * match, so every installed name is logged, and an empty list returns false.
     */
    fun hasRootManagementApp(list: ArrayList<String>): Boolean {
        val packageManager: PackageManager = (owner as Context).getPackageManager()
        var found = false
        for (name in list) {
            try {
                packageManager.getPackageInfo(name, 0)
                Flow2.logError("$name ROOT management app detected!")
                found = true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return found
    }
    /**
     * Only one caller gets true until reset runs; notifyAll releases every thread blocked in
     * awaitReady.
     */
    @Synchronized
    fun tryAcquire(): Boolean {
        if (inProgress) {
            return false
        }
        inProgress = true
        (this as java.lang.Object).notifyAll()
        return true
    }
    /**
     * Runs the task inline only when idle and not forced, with inProgress held true meanwhile so
     * that a nested call is posted instead. Otherwise the task goes to the Handler as a message
     * with what 1.
     */
    @Synchronized
    fun runWhenIdle(task: Task, force: Boolean) {
        if (!inProgress && !force) {
            inProgress = true
            task.execute()
            inProgress = false
        } else {
            (owner as Handler).obtainMessage(1, task).sendToTarget()
        }
    }
    companion object {
        /**
         * Checks every path instead of stopping at the first hit, so each binary found is logged.
         */
        fun hasBinary(filename: String): Boolean {
            val paths = SystemPaths.binaryPaths()
            var found = false
            for (path in paths) {
                val name = path.plus(filename)
                if (File(path, filename).exists()) {
                    Flow2.logVerbose("$name binary detected!")
                    found = true
                }
            }
            return found
        }
        /**
         * getprop prints lines such as "[ro.secure]: [0]", so a line matches when it contains both
         * the key and the bracketed value; "[ro.debuggable]: [1]" would set found.
         */
        fun hasDangerousProps(): Boolean {
            val map = HashMap<String, String>()
            map["ro.debuggable"] = "1"
            map["ro.secure"] = "0"
            var lines: List<String>? = null
            try {
                val process = Runtime.getRuntime().exec("getprop")
                try {
                    val inputStream = process.inputStream
                    if (inputStream != null) {
                        // The \A delimiter makes next() return the whole stream as one token;
                        // empty output throws NoSuchElementException, which is caught, leaving
                        // lines null and the result false.
                        lines = Scanner(inputStream).use { it.useDelimiter("\\A").next() }.split("\n").dropLastWhile { it.isEmpty() }
                    }
                } finally {
                    // The process is destroyed after reading, whether or not reading succeeded.
                    process.destroy()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            }

            if (lines == null) {
                return false
            }
            var found = false
            for (line in lines) {
               for (key in map.keys) {
                    if (line.contains(key)) {
                        val needle = CommonHelpers.concatStrings("[", map.getValue(key), "]")
                        if (line.contains(needle)) {
                            Flow2.logVerbose("$key = $needle detected!")
                            found = true
                        }
                    }
                }
            }
            return found
        }

        /**
         * Expects mount lines of the form "dev on /system type ext4 (rw,seclabel)": field 2 is the
         * mount point, "/system", and field 5, "(rw,seclabel)", loses its parentheses and splits
         * into flags, so rw is found.
         */
        fun hasRwMounts(): Boolean {
            var lines: List<String>? = null
            try {
                val process = Runtime.getRuntime().exec("mount")
                try {
                    val inputStream = process.inputStream
                    if (inputStream != null) {
                        lines = Scanner(inputStream).use { it.useDelimiter("\\A").next() }.split("\n").dropLastWhile { it.isEmpty() }
                    }
                } finally {
                    process.destroy()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            }
            if (lines == null) {
                return false
            }
            var found = false
            for (line in lines) {
                val parts = line.split(" ").dropLastWhile { it.isEmpty() }
                if (parts.size < 6) {
                    Flow2.logError("Error formatting mount line: ".plus(line))
                } else {
                    val mountPoint = parts[2]
                    var options = parts[5]
                    val targets = SystemPaths.readOnlyPaths
                    // Compares against the first seven entries of readOnlyPaths; a shorter array
                    // would throw.
                    for (index in 0 until 7) {
                        val target = targets[index]
                        if (mountPoint.equals(target, ignoreCase = true)) {
                            options = options.replace("(", "").replace(")", "")
                            val flags = options.split(",")
                            for (flag in flags) {
                                if (flag.equals("rw", ignoreCase = true)) {
                                    Flow2.logVerbose("$target path is mounted with rw permissions! $line")
                                    found = true
                                    // Leaves only the flag loop; other targets and lines are still
                                    // scanned and logged.
                                    break
                                }
                            }
                        }
                    }
                }
            }
            return found
        }

        /**
         * Any output line from which su counts as found; any Throwable, including a failed exec,
         * returns false, and the process is destroyed in every case.
         */
        fun hasSuInPath(): Boolean {
            val cmd: Array<String?> = arrayOfNulls<String>(2)
            cmd[0] = "which"
            cmd[1] = "su"
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec(cmd)
                val `in`: BufferedReader =
                    BufferedReader(InputStreamReader(process.inputStream))
                return `in`.readLine() != null
            } catch (e: Throwable) {
                return false
            } finally {
                if (process != null) {
                    process.destroy()
                }
            }
        }
    }
}
