/*
 * Packs many unrelated callbacks into one class: the integer kind says which role an instance
 * plays, and the untyped target holds the object that role acts on, which each callback casts to
 * the type it expects. The roles cover Task completion latches, window-inset padding,
 * swipe-to-dismiss accessibility, bottom-navigation selection, building the app graph from a
 * Context, and a measurement client's listeners, logging, session timing and configuration query.
 * Callers must pair each constructor with the matching callbacks; calling another role's callback
 * fails with a ClassCastException. Library-private fields, methods and classes are reached through
 * the reflection helpers at the end.
 */
package app.di

import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import android.app.ActivityManager
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import app.client.ConnectionHandler
import app.client.EventListListener
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import app.home.HomeListenerAdapter
import app.home.HomeTab
import app.home.RefreshCoroutine
import app.lifecycle.ConnectionCallbacks
import app.lifecycle.ConnectionProgressListener
import app.lifecycle.EventDao
import app.lifecycle.EventListHandler
import client.connect.RoomSqlFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.internal.modules.ApplicationContextModule as ContextModule
import builders.FactoryBuilder
import dagger.internal.Preconditions
import androidx.collection.ArrayMap
import measurement.ConfigChange
import measurement.ConfigurationLoader
import measurement.EventListenerWrapper
import measurement.MeasurementClient
import measurement.RegisterListenerTask
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import androidx.core.view.WindowInsetsCompat as ViewInsets
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import measurement.OnEventListener as EventListener
import kotlinx.coroutines.launch
import loaders.LoaderFactory
import measurement.ErrorLogger
import measurement.EventWriters
import measurement.LogSource
import measurement.MeasurementFlags
import measurement.MeasurementService
import measurement.ServiceHost
import measurement.TimelineDao
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import app.di2.CryptoUtils
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.internal.ViewUtils.RelativePadding
import com.google.android.gms.tasks.OnCanceledListener as CancelListener
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import com.google.android.gms.tasks.OnSuccessListener as SuccessListener
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as PaddingInsetsListener
import dagger.hilt.android.internal.managers.ComponentSupplier
import java.util.Collections
import java.util.concurrent.CountDownLatch
import di.AppComponent

/**
 * Two interfaces declare onApplyWindowInsets with different parameters, so two overloads exist;
 * kind only matters inside the two-argument one.
 */
class ListenerAdapter : ConnectionProgressListener, ConnectionCallbacks, EventListHandler, ErrorLogger,
        SuccessListener<Any?>, FailureListener, CancelListener, WindowInsetsListener, ViewCommand,
        PaddingInsetsListener, MenuCallback, ComponentSupplier {
    /**
     * Role selector; only the two-argument onApplyWindowInsets and pollSession branch on it, and
     * every other callback relies on target alone.
     */
    var kind = 0
    /**
     * Holds whatever the role needs, such as a CountDownLatch, ServiceHost, Context,
     * MeasurementClient or TimelineDao; the no-argument constructor leaves it null.
     */
    var target: Any? = null

    /**
     * Neither value is checked, so the caller must make target fit the callbacks that kind will
     * receive.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Preconditions.checkNotNull throws on a null host before anything is stored.
     */
    constructor(host: ServiceHost) {
        this.kind = 8
        Preconditions.checkNotNull(host)
        this.target = host
    }

    /**
     * The argument is not read; the one-count latch is released by the first of onSuccess,
     * onFailure or onCanceled, which wakes a thread blocked in pollSession's latch branch, and
     * later counts do nothing.
     */
    constructor(ignored: Int) {
        this.kind = 12
        this.target = CountDownLatch(1)
    }

    constructor(userMetadata: UserMetadata) {
        this.kind = 28
        this.target = userMetadata
    }

    /**
     * Kind 1 with a null target.
     */
    constructor() : this(null, 1)

    constructor(group: MaterialButtonToggleGroup) : this(group, 18)

    constructor(behavior: SwipeDismissBehavior<*>) {
        this.kind = 25
        // alpha thresholds are clamped to [0, 1]; swipe direction 0
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f))
        // The clamp leaves both values unchanged: max(0, 0.6) is 0.6 and min(0.6, 1) is 0.6, and
        // 0.1 passes through the same way.
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f))
        behavior.setSwipeDirection(0)
    }

    /**
     * Accessibility dismiss action: when the behavior allows dismissing the view, slides it one
     * full width sideways, makes it transparent, notifies the dismiss listener and reports true;
     * otherwise reports false.
     */
    override fun perform(view: View, arguments: ViewCommand.CommandArguments?): Boolean {
        if ((this.target as SwipeDismissBehavior<*>).canSwipeDismissView(view)) {
            // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL.
            val isRtl = view.layoutDirection == 1
            // The direction is read by reflection because the behavior keeps it privately.
            val bottomBased = (this.target as SwipeDismissBehavior<*>).libraryField("swipeDirection") as Int
            // Direction 0 in RTL or direction 1 in LTR gives -1 (move left); every other
            // combination, including directions other than 0 and 1, gives 1 (move right).
            val dismiss = if (bottomBased == 0 && isRtl || bottomBased == 1 && !isRtl) {
                -1
            } else {
                1
            }
            // Example: a 300 px wide view with dismiss 1 moves 300 px right, fully out of its
            // original bounds.
            view.offsetLeftAndRight(dismiss * view.width)
            view.alpha = 0.0f

            (this.target as SwipeDismissBehavior<*>).listener?.onDismiss(view)
            return true
        } else {
            return false
        }
    }

    /**
     * Only an empty or null name is accepted: it is logged as an automatic _err event stamped with
     * the current wall-clock time, and any other string throws.
     */
    override fun logError(str: String?, bundle: Bundle?) {
        if (TextUtils.isEmpty(str)) {
            (this.target as EventWriters).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())

        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    /**
     * Adds the bottom, left and right system window insets to the given padding object, which is
     * changed in place, then applies it to the view; top is left as given and the insets are
     * returned unchanged.
     */
    override fun onApplyWindowInsets(
            view: View,
            insets: ViewInsets,
            padding: RelativePadding
    ): ViewInsets {
        padding.bottom += insets.getSystemWindowInsetBottom()
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val paddingStartSystemWindowInsets = insets.getSystemWindowInsetLeft()
        val paddingEndSystemWindowInsets = insets.getSystemWindowInsetRight()
        // Start and end follow layout direction. Example: left inset 10, right inset 20 in RTL
        // gives start +20 and end +10; in LTR, start +10 and end +20.
        padding.start += if (isRtl) paddingEndSystemWindowInsets else paddingStartSystemWindowInsets
        padding.end += if (isRtl) paddingStartSystemWindowInsets else paddingEndSystemWindowInsets
        view.setPaddingRelative(
                padding.start,
                padding.top,
                padding.end,
                padding.bottom
        )
        return insets
    }

    override fun onConnected() {
        (this.target as ConnectionHandler).handleConnected()
    }

    /**
     * Kind 0 events trigger a full reload, posting the DAO's freshly queried rows with a null
     * first argument; any other event goes to the DAO's listener and is dropped when that listener
     * is null.
     */
    override fun dispatchEvent(eventListEvent: ConfigChange) {
        if (eventListEvent.kind == 0) {
            (this.target as EventDao).post(
                    null,
                    (this.target as EventDao).queryAll()
            )
        } else {
            (this.target as EventDao).listener?.handleEvent(
                    eventListEvent
            )
        }
    }

    override fun onCanceled() {
        (this.target as CountDownLatch).countDown()
    }

    /**
     * Kind 13 serves an app bar, 14 a collapsing toolbar, and any other kind is treated as a
     * bottom sheet dialog.
     */
    override fun onApplyWindowInsets(view: View, insets: ViewInsets): ViewInsets {
        when (this.kind) {
            13 -> {
                val topInsetChange = this.target as AppBarLayout
                var insetsTop: ViewInsets? = null
                // Insets are kept only when the view fits system windows; otherwise null is
                // stored, so the compare below sees a change when either the insets or that flag
                // changes.
                if (topInsetChange.fitsSystemWindows) {
                    insetsTop = insets
                } else {
                    insetsTop = null
                }
                // Compared with equals against the stored insets, so identical repeated dispatches
                // request no layout.
                if (topInsetChange.libraryField("lastInsets") != insetsTop) {
                    topInsetChange.setLibraryField("lastInsets", insetsTop)
                    // Drawing stays off unless a status bar foreground exists and the top inset is
                    // above 0. Example: top inset 24 with a foreground enables drawing; top inset
                    // 0 disables it.
                    topInsetChange.setWillNotDraw(topInsetChange.statusBarForeground == null || (insetsTop?.systemWindowInsetTop ?: 0) <= 0)
                    topInsetChange.requestLayout()
                }
                return insets
            }
            14 -> {
                val lastInsetBottom = this.target as CollapsingToolbarLayout
                var insetsTop: ViewInsets? = null
                if (lastInsetBottom.fitsSystemWindows) {
                    insetsTop = insets
                } else {
                    insetsTop = null
                }
                if (lastInsetBottom.libraryField("lastInsets") != insetsTop) {
                    lastInsetBottom.setLibraryField("lastInsets", insetsTop)
                    lastInsetBottom.requestLayout()
                }
                // Unlike the app bar branch, returns the insets with system window insets
                // consumed, so descendants do not receive them.
                return insets.consumeSystemWindowInsets()
            }
            else -> {
                // Replaces the dialog's edge-to-edge callback: the old one is unregistered, a new
                // one is built from the sheet view and these insets, handed the dialog window,
                // then registered, so only one stays attached across repeated dispatches.
                val window = this.target as BottomSheetDialog
                (window.libraryField("edgeToEdgeCallback") as BottomSheetBehavior.BottomSheetCallback?)?.let {
                    window.behavior.removeBottomSheetCallback(it)
                }
                // The callback class is private to the library, so it is built and configured by
                // reflection.
                window.setLibraryField("edgeToEdgeCallback", newEdgeToEdgeCallback(window.libraryField("bottomSheet") as View, insets))
                (window.libraryField("edgeToEdgeCallback") as BottomSheetBehavior.BottomSheetCallback).callLibrary(
                        "setWindow", android.view.Window::class.java, window.window
                )
                window.behavior.addBottomSheetCallback(window.libraryField("edgeToEdgeCallback") as BottomSheetBehavior.BottomSheetCallback)
                return insets
            }
        }
    }

    override fun onFailure(exception: Exception) {
        (this.target as CountDownLatch).countDown()
    }

    override fun onConnectionSuspended(i: Int) {
        (this.target as ConnectionHandler).onConnectionSuspended(i)
    }

    /**
     * Builds a new app graph on each call, using target as the Context; any module slot still null
     * on the fresh builder gets a default instance.
     */
    override fun get(): Any {
        val builder = FactoryBuilder()
        // Throws ClassCastException when target is not a Context; the same context module is set
        // on the builder and passed to the graph directly.
        val contextModule = ContextModule(this.target as android.content.Context)
        builder.registry = contextModule
        // modules that were not supplied are created with their defaults
        if (builder.cryptoUtils == null) {
            builder.cryptoUtils = CryptoUtils()
        }
        if (builder.loaderFactory == null) {
            builder.loaderFactory = LoaderFactory()
        }
        if (builder.securityModule == null) {
            builder.securityModule = CryptoUtils()
        }
        if (builder.storageModule == null) {
            builder.storageModule = CryptoUtils()
        }
        if (builder.networkModule == null) {
            builder.networkModule = CryptoUtils()
        }
        if (builder.roomSqlFactory == null) {
            builder.roomSqlFactory = RoomSqlFactory(0)
        }
        if (builder.databaseModule == null) {
            builder.databaseModule = RoomSqlFactory(0)
        }
        if (builder.apiModule == null) {
            builder.apiModule = CryptoUtils()
        }
        if (builder.imageModule == null) {
            builder.imageModule = LoaderFactory()
        }
        if (builder.repositoryModule == null) {
            builder.repositoryModule = CryptoUtils()
        }
        if (builder.analyticsModule == null) {
            builder.analyticsModule = CryptoUtils()
        }
        if (builder.serviceModule == null) {
            builder.serviceModule = CryptoUtils()
        }
        if (builder.workerModule == null) {
            builder.workerModule = RoomSqlFactory(0)
        }
        // Argument order must match the AppComponent constructor; the casts turn the builder's
        // slots back into the concrete module types.
        return AppComponent(
                builder.cryptoUtils as CryptoUtils,
                builder.loaderFactory as LoaderFactory,
                builder.securityModule as CryptoUtils,
                builder.storageModule as CryptoUtils,
                builder.networkModule as CryptoUtils,
                contextModule,
                builder.roomSqlFactory as RoomSqlFactory,
                builder.databaseModule as RoomSqlFactory,
                builder.apiModule as CryptoUtils,
                builder.imageModule as LoaderFactory,
                builder.repositoryModule as CryptoUtils,
                builder.analyticsModule as CryptoUtils,
                builder.serviceModule as CryptoUtils,
                builder.workerModule as RoomSqlFactory
        )
    }

    /**
     * Registers a listener once with the measurement client: a duplicate only logs a warning,
     * while a new one is wrapped, recorded as a (listener, wrapper) pair, then registered directly
     * with the service when one exists, otherwise or on a listed failure through a queued task.
     */
    fun registerEventListener(onEventListener: EventListener) {
        val previous = this.target as MeasurementClient
        val listener: EventListenerWrapper
        // Scanning and adding under the list's lock keeps two concurrent calls from both adding
        // the same listener.
        synchronized(previous.listeners) {
            var index = 0
            while (index < previous.listeners.size) {
                // Compares, by equals, the caller's listener with each pair's first element, not
                // with the wrapper.
                if (onEventListener == (previous.listeners[index] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                } else {
                    index++
                }
            }
            listener = EventListenerWrapper(onEventListener)
            previous.listeners.add(Pair(onEventListener, listener))
        }

        // Runs outside the lock; the pair is already recorded, so it stays listed whether or not
        // the direct call succeeds.
        if (previous.service != null) {
            try {
                previous.service.registerOnMeasurementEventListener(
                        listener
                )
                return
            } catch (e: Exception) {
                // Only the listed exception types fall through to the queued task; any other
                // exception propagates to the caller.
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException -> Log.w(
                        "FA",
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                    )
                    else -> throw e
                }
            }
        }
        // Reached when no service exists or the direct registration threw one of the listed types.
        previous.enqueue(
            RegisterListenerTask(
                previous,
                listener,
                1
            )
        )
    }

    override fun onSuccess(`object`: Any?) {
        (this.target as CountDownLatch).countDown()
    }

    override fun handleEvent(eventListEvent: ConfigChange) {
        (this.target as EventListListener).handleEvent(eventListEvent)
    }

    /**
     * Reads every row of the configuration content URI into a map from column 0 to column 1; a
     * null cursor or zero rows gives an empty immutable map.
     */
    fun queryAll(): Any {
        val provider = this.target as ConfigurationLoader
        val cursor = provider.resolver.query(
                provider.uri,
                ConfigurationLoader.PROJECTION,
                null,
                null,
                null
        )
        if (cursor == null) {
            return Collections.emptyMap<Any?, Any?>()
        }
        try {
            val count = cursor.count
            if (count == 0) {
                return Collections.emptyMap<Any?, Any?>()
            }
            // small results use the compact map
            val space: MutableMap<Any?, Any?>
            // Example: 100 rows use an ArrayMap sized 100; 1000 rows use a HashMap with load
            // factor 1.0, sized so all 1000 entries fit without rehashing.
            if (count <= 256) {
                space = ArrayMap(count)
            } else {
                space = HashMap(count, 1.0f)
            }
            // A key seen twice keeps the value from its later row.
            while (cursor.moveToNext()) {
                space.put(
                    cursor.getString(0),
                    cursor.getString(1)
                )
            }
            return space
        } finally {
            // Closes the cursor on every path, including the early return for zero rows.
            cursor.close()
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    /**
     * Picks a logger channel from level: 1 debug, 2 error, 4 verbose, 5 warn, and anything else,
     * including 3, info. For error and warn, started picks the monitored channel; otherwise first
     * false picks the not-monitored one and first true the plain one.
     */
    fun logEvent(level: Int, condition: String?, params: MutableList<Any?>, started: Boolean, first: Boolean) {
        val logger = ((this.target as LogSource).service as MeasurementService).logger
        MeasurementService.checkLogger(logger)
        val data = when (level - 1) {
            0 -> logger.debug
            1 -> if (started) logger.errorMonitored else if (!first) logger.errorNotMonitored else logger.error
            3 -> logger.verbose
            4 -> if (started) logger.warnMonitored else if (!first) logger.warnNotMonitored else logger.warn
            else -> logger.info
        }
        // One to three params go to the matching logWith call, whose argument order differs by
        // arity; an empty list or more than three params logs only the condition text.
        when (params.size) {
            1 -> data.logWithArg(params[0], condition)
            2 -> data.logWithTwoArgs(params[0], condition, params[1])
            3 -> data.logWithThreeArgs(condition, params[0], params[1], params[2])
            else -> data.log(condition)
        }
    }

    /**
     * Kind 11 checks on the worker thread for a timed-out session; any other kind blocks on target
     * as a latch until it is counted down.
     */
    fun pollSession() {
            when (this.kind) {
            11 -> {
                val tracker = this.target as TimelineDao
                tracker.checkOnWorkerThread()
                val prefs = (tracker.service as MeasurementService).prefs
                MeasurementService.checkPrefs(prefs)
                // a timed-out session is restarted while the app is in the foreground
                if (prefs.hasSessionTimedOut(System.currentTimeMillis())) {
                    val closeService = (tracker.service as MeasurementService).prefs
                    MeasurementService.checkPrefs(closeService)
                    // The flag is set even when the app is not in the foreground, so the next
                    // endSession call begins the session.
                    closeService.startNewSession.set(true)
                    val appProcessInfo = ActivityManager.RunningAppProcessInfo()
                    ActivityManager.getMyMemoryState(
                        appProcessInfo
                    )
                    // Importance 100 is ActivityManager's foreground level; only then does a
                    // session start right away.
                    if (appProcessInfo.importance == 100) {
                        val logger = (tracker.service as MeasurementService).logger
                        MeasurementService.checkLogger(logger)
                        logger.verbose.log("Detected application was in foreground")
                        beginSession(
                            System.currentTimeMillis(),
                            false
                        )
                    }
                }
            }
                else -> (this.target as CountDownLatch).await()
            }
    }

    /**
     * Records activity at time inAllowed. A timed-out session marks a new session as due and, when
     * the reset flag is on, refreshes the service connection; the check runs before
     * lastActivityTime is overwritten, and a due session then begins at that same time.
     */
    fun endSession(inAllowed: Long, paint: Boolean) {
        val tracker = this.target as TimelineDao
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        val service = tracker.service as MeasurementService
        MeasurementService.checkPrefs(service.prefs)
        if (service.prefs.hasSessionTimedOut(inAllowed)) {
            MeasurementService.checkPrefs(service.prefs)
            service.prefs.startNewSession.set(true)
            MeasurementFlags.current()
            if (service.config.isFlagEnabled(null, MeasurementFlags.resetOnSessionTimeout)) {
                service.serviceConnection().refresh()
            }
        }
        MeasurementService.checkPrefs(service.prefs)
        service.prefs.lastActivityTime.set(inAllowed)
        MeasurementService.checkPrefs(service.prefs)
        // Also true when an earlier pollSession set the flag without starting a session.
        if (service.prefs.startNewSession.get()) {
            beginSession(
                inAllowed,
                paint
            )
        }
    }

    /**
     * Does nothing while the service is disabled. Otherwise stamps last activity, sets the _sid
     * user property to the start in whole seconds, clears the new-session flag and logs an
     * automatic _s event; mapNew adds _aib=1 only when the background-session flag is on.
     */
    fun beginSession(open: Long, mapNew: Boolean) {
        val tracker = this.target as TimelineDao
        tracker.checkOnWorkerThread()
        val service = tracker.service as MeasurementService
        if (!service.isEnabled()) {
            return
        } else {
            MeasurementService.checkPrefs(service.prefs)
            service.prefs.lastActivityTime.set(open)
            // Elapsed realtime is only logged; everything stored uses the caller's wall-clock
            // open.
            val closeServiceStart = SystemClock.elapsedRealtime()
            MeasurementService.checkLogger(service.logger)
            service.logger.verbose.logWithArg(
                closeServiceStart,
                "Session started, time"
            )
            // Integer division truncates to whole seconds. Example: open 12,345 ms gives session
            // id 12.
            val o_start = open / 1000L
            MeasurementService.checkFrontend(service.frontend)
            service.frontend.setUserProperty(
                open,
                o_start,
                "auto",
                "_sid"
            )
            MeasurementService.checkPrefs(service.prefs)
            service.prefs.startNewSession.set(false)
            val sessionStartParams = Bundle()
            sessionStartParams.putLong("_sid", o_start)
            if (service.config.isFlagEnabled(
            null,
            MeasurementFlags.backgroundSessionFlag
            ) && mapNew) {
                sessionStartParams.putLong("_aib", 1L)
            }
            MeasurementService.checkFrontend(service.frontend)
            service.frontend.logEventAt(
                open,
                sessionStartParams,
                "auto",
                "_s"
            )
            MeasurementFlags.current()
            if (service.config.isFlagEnabled(
            null,
            MeasurementFlags.sessionReportEvent
            )) {
                MeasurementService.checkPrefs(service.prefs)
                val report = service.prefs.sessionReport.get()
                // A non-empty stored session report is sent as an _ssr event carrying it under
                // _ffr, at the same time as _s.
                if (!TextUtils.isEmpty(report)) {
                    val mapOld = Bundle()
                    mapOld.putString("_ffr", report)
                    MeasurementService.checkFrontend(service.frontend)
                    service.frontend.logEventAt(
                        open,
                        mapOld,
                        "auto",
                        "_ssr"
                    )
                }
            }
            return
        }
    }

        /**
         * Bottom navigation handler. Tapping the current tab scrolls that tab's fragment to the
         * top when its view exists and returns true; otherwise the chosen tab's fragment is shown
         * and its screen is tracked.
         */
        override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val navigationBar = this.target as NavigationBarView

        if (navigationBar.libraryField("reselectedListener") != null && item.itemId == navigationBar.selectedItemId) {
            // the open tab was tapped again
            val tab = HomeTab.byId.get(item.itemId) as HomeTab? ?: HomeTab.INVALID
            val fragment = (navigationBar.libraryField("reselectedListener") as HomeListenerAdapter).activity.tabs
                    .firstOrNull { tab == it.tab }?.fragment
            if (fragment != null && fragment.view != null) {
                fragment.scrollToTop()
            }
            return true
        }

        if (navigationBar.libraryField("selectedListener") != null) {
            val activity = (navigationBar.libraryField("selectedListener") as HomeListenerAdapter).activity
            // When no tab entry or fragment matches the item, returns true straight away, before
            // showing or tracking anything.
            val entry = activity.tabs.firstOrNull { item.itemId == it.tab.id } ?: return true
            val fragment = entry.fragment ?: return true
            activity.showFragment(fragment)
            val tab = entry.tab
            // Only the contacts tab starts a refresh, launched as a coroutine from the view model
            // without waiting for it.
            if (tab == HomeTab.CONTACTS) {
                val model = activity.viewModel
                model.launch { RefreshCoroutine(model)() }
            }
            // Screen names follow tab ordinals 0 to 4; any other ordinal tracks nothing.
            when (tab.ordinal) {
                0 -> activity.viewModel.screenTracker.trackScreen("Landing")
                1 -> activity.viewModel.screenTracker.trackScreen("Channels")
                2 -> activity.viewModel.screenTracker.trackScreen("Search")
                3 -> activity.viewModel.screenTracker.trackScreen("Colleagues")
                4 -> activity.viewModel.screenTracker.trackScreen("Burger")
            }
        }
        // Reached after a normal selection and also when no selection listener is set.
        return false
    }

    // The kinds above that are a library's own listeners (merged into this class by the shrinker)
    // read and write state that the library keeps private; these reach it by its real names.
    private fun Any.libraryField(name: String): Any? = libraryFieldOf(javaClass, name).get(this)

    private fun Any.setLibraryField(name: String, value: Any?) = libraryFieldOf(javaClass, name).set(this, value)

    /**
     * Walks from the runtime class up through every superclass and takes the first declared field
     * with that name, so base-class fields are found; throws NoSuchElementException when none
     * matches.
     */
    private fun libraryFieldOf(type: Class<*>, name: String): java.lang.reflect.Field =
        generateSequence(type) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
            .apply { isAccessible = true }

    /**
     * Looks only at the runtime class's own declared methods, unlike the field lookup, and throws
     * NoSuchMethodException otherwise.
     */
    private fun Any.callLibrary(name: String, parameterType: Class<*>, argument: Any?): Any? =
        javaClass.getDeclaredMethod(name, parameterType).apply { isAccessible = true }.invoke(this, argument)

    /**
     * Creates the library's private nested callback class through its (View, WindowInsetsCompat)
     * constructor.
     */
    private fun newEdgeToEdgeCallback(bottomSheet: View, insets: ViewInsets): BottomSheetBehavior.BottomSheetCallback =
        Class.forName("com.google.android.material.bottomsheet.BottomSheetDialog\$EdgeToEdgeCallback")
            .getDeclaredConstructor(View::class.java, ViewInsets::class.java)
            .apply { isAccessible = true }
            .newInstance(bottomSheet, insets) as BottomSheetBehavior.BottomSheetCallback
}
