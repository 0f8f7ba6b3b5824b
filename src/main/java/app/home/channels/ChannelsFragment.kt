/*
 * Hand-assembles a RecyclerView selection tracker with String keys for the channel list and gives
 * it to the shared ChannelsAdapter, but only when channels or search is enabled. onViewCreated
 * reads each part from a SelectionTracker.Builder and wires the parts itself: the tracker, its
 * adapter bridge, touch routing split over three item touch listeners, touch and mouse handlers,
 * optional band selection, and a ResetManager that resets the registered parts together. The
 * lazily created ChannelSelectionObserver is registered on the tracker, and back presses clear a
 * pending selection through it.
 */
package app.home.channels

import android.os.Bundle
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.util.Consumer
import androidx.core.util.Preconditions
import androidx.recyclerview.selection.BandSelectionHelper
import androidx.recyclerview.selection.DefaultBandHost
import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.selection.DisallowInterceptFilter
import androidx.recyclerview.selection.EventBackstop
import androidx.recyclerview.selection.EventBridge
import androidx.recyclerview.selection.EventRouter
import androidx.recyclerview.selection.GestureDetectorWrapper
import androidx.recyclerview.selection.GestureRouter
import androidx.recyclerview.selection.GestureSelectionHelper
import androidx.recyclerview.selection.MotionInputHandler
import androidx.recyclerview.selection.MouseInputHandler
import androidx.recyclerview.selection.OnContextClickListener
import androidx.recyclerview.selection.OnDragInitiatedListener
import androidx.recyclerview.selection.OnItemActivatedListener
import androidx.recyclerview.selection.PointerDragEventInterceptor
import androidx.recyclerview.selection.ResetManager
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.selection.TouchInputHandler
import androidx.recyclerview.selection.ViewAutoScroller
import app.ui.state.DayRenderer
import image.loader.ContactImageLoader
import app.notification.MessagePreviewRenderer

class ChannelsFragment : HiltBaseFragment() {

    /**
     * Created on first access, and building it reads channelAdapter, which also creates
     * channelsController. This is the same instance that onBackPressedHandled queries and that
     * onViewCreated registers on the tracker.
     */
    private val pendingRequests by lazy {
        ChannelSelectionObserver(channelAdapter, this, featureManager)
    }

    private val channelsController by lazy {
        ChannelsAdapter(ChannelItemClickListener(intentNavigator()), this, contactImageLoader, reporter, imageLoader, navigator)
    }

    lateinit var contactImageLoader: ContactImageLoader

    lateinit var reporter: DayRenderer

    lateinit var imageLoader: MessagePreviewRenderer

    lateinit var navigator: io.noties.markwon.Markwon

    override val channelAdapter get() = channelsController

    /**
     * Consumes the back press only while pendingRequests reports a count above 0, resetting it
     * first. With a count of 0 it returns false, so normal back handling goes ahead.
     */
    override fun onBackPressedHandled(): Boolean {
        return if (pendingRequests.count > 0) {
            pendingRequests.reset()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = viewModel.featureManager
        // With both flags off, this method leaves the adapter's selectionTracker unassigned.
        if (manager.isChannelsEnabled() || manager.isSearchEnabled()) {
            val channelAdapter = this.channelAdapter

            // Builds the selection tracker for the channel list and hands it to the adapter
            val recyclerView = binding.channelList
            val keyProvider = ChannelLabelProvider(recyclerView)
            val detailsLookup = ChannelTouchListener(recyclerView)
            // String storage fixes the key type, which is why the handlers, helpers and
            // ResetManager below are all typed with String.
            val storageStrategy = StorageStrategy.createStringStorage()

            val builder = SelectionTracker.Builder(recyclerView, keyProvider, detailsLookup, storageStrategy)

            // The tracker is built from the builder's fields, so the builder must be
            // constructed before any of them are read.
            val trackerKeyProvider = builder.mKeyProvider
            val selectionPredicate = builder.mSelectionPredicate
            val selectionId = builder.mSelectionId
            val storage = builder.mStorage
            val selectionTracker = DefaultSelectionTracker(selectionId, trackerKeyProvider, selectionPredicate, storage)

            val trackedView = builder.mRecyclerView
            // Defers each Runnable onto the RecyclerView's message queue instead of running it at
            // once. The bridge is handed this as the way to run its adapter updates.
            val poster = Consumer<Runnable> { trackedView.post(it) }
            val observedAdapter = builder.mAdapter
            EventBridge.TrackerToAdapterBridge(poster, selectionTracker, trackerKeyProvider, observedAdapter)
            // Lets adapter data changes such as inserts and removals reach the tracker, so its
            // selection can follow the data.
            observedAdapter.registerAdapterDataObserver(selectionTracker.adapterDataObserver)

            val scrollHost = ViewAutoScroller.createScrollHost(trackedView)
            val scroller = ViewAutoScroller(scrollHost)
            val gestureRouter = GestureRouter<MotionInputHandler<String>>()
            val gestureDetector = GestureDetector(builder.mContext, gestureRouter)
            val gestureSelectionPredicate = builder.mSelectionPredicate
            val monitor = builder.mMonitor
            val viewDelegate = GestureSelectionHelper.RecyclerViewDelegate(trackedView)
            val gestureSelectionHelper = GestureSelectionHelper(selectionTracker, gestureSelectionPredicate, viewDelegate, scroller, monitor)
            val eventRouter = EventRouter()
            val gestureDetectorWrapper = GestureDetectorWrapper(gestureDetector)
            val backstopRouter = EventRouter()
            // The backstop sits behind a DisallowInterceptFilter and is reached through
            // backstopRouter only under key 1. Its long-press hook is also passed to the touch
            // handler below.
            val backstop = EventBackstop()
            val backstopWrapper = DisallowInterceptFilter(backstop)
            backstopRouter.set(1, backstopWrapper)

            // RecyclerView asks item touch listeners in the order they were added, and the first
            // one to intercept takes the gesture. So eventRouter is consulted first, the gesture
            // detector second and the backstop last.
            trackedView.addOnItemTouchListener(eventRouter)
            trackedView.addOnItemTouchListener(gestureDetectorWrapper)
            trackedView.addOnItemTouchListener(backstopRouter)

            // Collects the resettable parts so that one reset clears tracker, gesture, routing and
            // backstop state together. The manager's own selection observer is added to the
            // tracker, and its input listener goes on eventRouter under key 0.
            val resetManager = ResetManager<String>().apply {
                val adapterEventListener = mSelectionObserver
                // Throws IllegalArgumentException when the manager has no selection observer,
                // before anything has been added to the tracker's observers.
                Preconditions.checkArgument(adapterEventListener != null)
                selectionTracker.mObservers.add(adapterEventListener)
                eventRouter.set(0, mInputListener)
                addResetHandler(selectionTracker)
                addResetHandler(builder.mMonitor.asResettable())
                addResetHandler(gestureSelectionHelper)
                addResetHandler(gestureDetectorWrapper)
                addResetHandler(eventRouter)
                addResetHandler(backstopRouter)
                addResetHandler(backstop)
                addResetHandler(backstopWrapper)
            }

            // Fill in listeners that were left unset
            builder.mOnDragInitiatedListener = builder.mOnDragInitiatedListener ?: OnDragInitiatedListener { false }
            builder.mOnItemActivatedListener = builder.mOnItemActivatedListener ?: OnItemActivatedListener<String> { _, _ -> false }
            builder.mOnContextClickListener = builder.mOnContextClickListener ?: OnContextClickListener { false }

            // These Runnables are what the touch handler calls: one starts drag selection through
            // gestureSelectionHelper, one plays a long-press haptic on the RecyclerView, and one
            // runs the backstop's long-press hook.
            val startDragSelection = Runnable { gestureSelectionHelper.start() }
            // These two listeners are read after the defaults above were filled in, so neither is
            // null here.
            val dragInitiatedListener = builder.mOnDragInitiatedListener
            val itemActivatedListener = builder.mOnItemActivatedListener
            val focusDelegate = builder.mFocusDelegate
            val hapticFeedback = Runnable { builder.mRecyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS) }
            val backstopLongPress = Runnable { backstop.onLongPress() }

            val touchHandler = TouchInputHandler(selectionTracker, builder.mKeyProvider, builder.mDetailsLookup, builder.mSelectionPredicate, startDragSelection, dragInitiatedListener, itemActivatedListener, focusDelegate, hapticFeedback, backstopLongPress)
            val gestureDelegates = gestureRouter.mDelegates
            // Every entry in builder.mGestureToolTypes gets the same factory and is also mapped on eventRouter to
            // gestureSelectionHelper.
            builder.mGestureToolTypes.forEach {
                gestureDelegates.set(it, touchHandler)
                eventRouter.set(it, gestureSelectionHelper)
            }

            // Also reads the context-click and activation listeners from builder, and both are
            // non-null after the defaults. This handler is set for each pointer tool type.
            val mouseHandler = MouseInputHandler(selectionTracker, builder.mKeyProvider, builder.mDetailsLookup, builder.mOnContextClickListener, builder.mOnItemActivatedListener, builder.mFocusDelegate)
            builder.mPointerToolTypes.forEach {
                gestureDelegates.set(it, mouseHandler)
            }

            val bandHelper: BandSelectionHelper<String>?
            if (trackerKeyProvider.mScope == 0) {
                val bandHost = DefaultBandHost(trackedView, builder.mBandOverlayId, builder.mKeyProvider, selectionPredicate)
                bandHelper = BandSelectionHelper(bandHost, scroller, builder.mKeyProvider, selectionTracker, builder.mBandPredicate, builder.mFocusDelegate, builder.mMonitor)
                resetManager.addResetHandler(bandHelper)
            } else bandHelper = null

            val pointerDetailsLookup = builder.mDetailsLookup
            val pointerDragListener = builder.mOnDragInitiatedListener
            // Uses the same defaulted drag listener as the touch handler and is placed on
            // eventRouter under key 3.
            val pointerEventHandler = PointerDragEventInterceptor(pointerDetailsLookup, pointerDragListener, bandHelper)
            eventRouter.set(3, pointerEventHandler)

            // Creates pendingRequests here if no earlier access did. Adding it to the tracker's
            // observers gives it this tracker's selection events.
            val selectionObserver = pendingRequests
            Preconditions.checkArgument(selectionObserver != null)
            selectionTracker.mObservers.add(selectionObserver)

            // Assigned last, so the adapter receives the tracker only after routing, reset
            // handling and observers are attached.
            channelAdapter.selectionTracker = selectionTracker
        }
    }
}
