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
     * Created on first use, so the same observer instance is counted here and registered with the
     * selection tracker below.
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

    override fun onBackPressedHandled(): Boolean {
        // Reading this clears the counter, so a second call returns false until new requests
        // arrive.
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
        // Selection wiring is built only when one of these features is on; otherwise the adapter
        // never gets a selection tracker.
        if (manager.isChannelsEnabled() || manager.isSearchEnabled()) {
            val channelAdapter = this.channelAdapter

            // Builds the selection tracker for the channel list and hands it to the adapter
            val recyclerView = binding.channelList
            val call = binding.channelList
            val log = ChannelLabelProvider(call)
            val view2 = binding.channelList
            val wrapper = ChannelTouchListener(view2)
            val mapper = StorageStrategy.createStringStorage()

            val controller = SelectionTracker.Builder(recyclerView, log, wrapper, mapper)

            // The tracker is built from the controller's fields, so the controller must be
            // constructed before any of them are read.
            val inquiry = controller.mKeyProvider
            val busImpl = controller.mSelectionPredicate
            val busImpl2 = controller.mSelectionId
            val busImpl3 = controller.mStorage
            val selectionTracker = DefaultSelectionTracker(busImpl2, inquiry, busImpl, busImpl3)

            val trackedView = controller.mRecyclerView
            val poster = Consumer<Runnable> { trackedView.post(it) }
            val observedAdapter = controller.mAdapter
            EventBridge.TrackerToAdapterBridge(poster, selectionTracker, inquiry, observedAdapter)
            observedAdapter.registerAdapterDataObserver(selectionTracker.adapterDataObserver)

            val accessor = ViewAutoScroller.createScrollHost(trackedView)
            val run = ViewAutoScroller(accessor)
            val berhasil = GestureRouter<MotionInputHandler<String>>()
            val work = GestureDetector(controller.mContext, berhasil)
            val tree = controller.mSelectionPredicate
            val xy = controller.mMonitor
            val caller = GestureSelectionHelper.RecyclerViewDelegate(trackedView)
            val accountId = GestureSelectionHelper(selectionTracker, tree, caller, run, xy)
            val parent = EventRouter()
            val configProvider = GestureDetectorWrapper(work)
            val gamma2 = EventRouter()
            val child = EventBackstop()
            val chatId = DisallowInterceptFilter(child)
            gamma2.set(1, chatId)

            // The three handlers are added in this order; any change to that order changes which
            // handler sees touch events first.
            val manager2 = trackedView
            manager2.addOnItemTouchListener(parent)
            manager2.addOnItemTouchListener(configProvider)
            manager2.addOnItemTouchListener(gamma2)

            val gestureHandler = ResetManager<String>().apply {
                val adapterEventListener = mSelectionObserver
                // Checked before adding, so a null listener is never placed in the tracker's list.
                Preconditions.checkArgument(adapterEventListener != null)
                selectionTracker.mObservers.add(adapterEventListener)
                parent.set(0, mInputListener)
                addResetHandler(selectionTracker)
                addResetHandler(controller.mMonitor.asResettable())
                addResetHandler(accountId)
                addResetHandler(configProvider)
                addResetHandler(parent)
                addResetHandler(gamma2)
                addResetHandler(child)
                addResetHandler(chatId)
            }

            // Fill in listeners that were left unset
            controller.mOnDragInitiatedListener = controller.mOnDragInitiatedListener ?: OnDragInitiatedListener { false }
            // These defaults must be set before they are read into the factory arguments below.
            controller.mOnItemActivatedListener = controller.mOnItemActivatedListener ?: OnItemActivatedListener<String> { _, _ -> false }
            controller.mOnContextClickListener = controller.mOnContextClickListener ?: OnContextClickListener { false }

            val binder = Runnable { accountId.start() }
            val queries = controller.mOnDragInitiatedListener
            val query = controller.mOnItemActivatedListener
            val provider = controller.mFocusDelegate
            val adapter = Runnable { controller.mRecyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS) }
            val rootView = Runnable { child.onLongPress() }

            val vmFactory = TouchInputHandler(selectionTracker, controller.mKeyProvider, controller.mDetailsLookup, controller.mSelectionPredicate, binder, queries, query, provider, adapter, rootView)
            val producer = berhasil.mDelegates
            // Every entry in controller.p gets the same factory and is also mapped on parent to
            // accountId.
            controller.mGestureToolTypes.forEach {
                producer.set(it, vmFactory)
                parent.set(it, accountId)
            }

            val decorator = MouseInputHandler(selectionTracker, controller.mKeyProvider, controller.mDetailsLookup, controller.mOnContextClickListener, controller.mOnItemActivatedListener, controller.mFocusDelegate)
            controller.mPointerToolTypes.forEach {
                producer.set(it, decorator)
            }

            val interceptor: BandSelectionHelper<String>?
            if (inquiry.mScope == 0) {
                val adapterHelper = DefaultBandHost(trackedView, controller.mBandOverlayId, controller.mKeyProvider, busImpl)
                interceptor = BandSelectionHelper(adapterHelper, run, controller.mKeyProvider, selectionTracker, controller.mBandPredicate, controller.mFocusDelegate, controller.mMonitor)
                gestureHandler.addResetHandler(interceptor)
            } else interceptor = null

            val errorFactory = controller.mDetailsLookup
            val errorHandler2 = controller.mOnDragInitiatedListener
            val controller2 = PointerDragEventInterceptor(errorFactory, errorHandler2, interceptor)
            parent.set(3, controller2)

            val selectionObserver = pendingRequests
            Preconditions.checkArgument(selectionObserver != null)
            // Registered last, so the count in hasPendingWork only reflects selections made after
            // setup finishes.
            selectionTracker.mObservers.add(selectionObserver)

            // Assigned only after every listener is attached, so the adapter never sees a
            // half-wired tracker.
            channelAdapter.selectionTracker = selectionTracker
        }
    }
}
