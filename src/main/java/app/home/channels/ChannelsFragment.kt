package app.home.channels

import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import b9.c0_2
import b9.e0_2
import b9.f0_2
import calendar.DayRenderer
import app.dispatch.p0_2
import app.notification.MessagePreviewRenderer

class ChannelsFragment : ReportesApi() {

    /**
     * Created on first use, so the same observer instance is counted here and registered with the
     * selection tracker below.
     */
    private val pendingRequests by lazy {
        ChannelSelectionObserver(this)
    }

    private val channelsController by lazy {
        ChannelsAdapter(reporter, imageLoader, navigator)
    }

    lateinit var reporter: DayRenderer

    lateinit var imageLoader: MessagePreviewRenderer

    lateinit var navigator: ko.b_2

    override fun getChannelAdapter() = channelsController

    override fun hasPendingWork(): Boolean {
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
            val channelAdapter = getChannelAdapter()

            // Builds the selection tracker for the channel list and hands it to the adapter
            val recyclerView = getBinding24().channelsFragmentRecyclerView
            val call = getBinding24().channelsFragmentRecyclerView
            val log = ChannelLabelProvider(call)
            val view2 = getBinding24().channelsFragmentRecyclerView
            val wrapper = ChannelTouchListener(view2)
            val mapper = bi.l_2(0)

            val controller = c0_2(recyclerView, log, wrapper, mapper)

            // The tracker is built from the controller's fields, so the controller must be
            // constructed before any of them are read.
            val inquiry = controller.h
            val busImpl = controller.f
            val busImpl2 = controller.d
            val busImpl3 = controller.e
            val selectionTracker = b9.f_2(busImpl2, inquiry, busImpl, busImpl3)

            val trackedView = controller.a
            val poster = c0.n_2(trackedView, 6)
            val observedAdapter = controller.b
            b9.k_2(poster, selectionTracker, inquiry, observedAdapter)
            observedAdapter.v(selectionTracker.X)

            val accessor = b9.m_2(trackedView, 1)
            val run = f0_2(accessor)
            val berhasil = b9.l_2()
            val work = GestureDetector(controller.c, berhasil)
            val tree = controller.f
            val xy = controller.g
            val caller = b9.m_2(trackedView, 0)
            val accountId = b9.n_2(selectionTracker, tree, caller, run, xy)
            val parent = b9.g_2()
            val configProvider = b9.g_2(work)
            val gamma2 = b9.g_2()
            val child = b9.i_2()
            val chatId = b9.g_2(child)
            gamma2.f(1, chatId)

            // The three handlers are added in this order; any change to that order changes which
            // handler sees touch events first.
            val manager2 = trackedView.C0
            manager2.add(parent)
            manager2.add(configProvider)
            manager2.add(gamma2)

            val gestureHandler = b9.z_2().apply {
                val adapterEventListener = c
                // Checked before adding, so a null listener is never placed in the tracker's list.
                gi.a_2.u(adapterEventListener != null)
                selectionTracker.I.add(adapterEventListener)
                parent.f(0, b)
                a(selectionTracker)
                a(controller.g.L as b9.a0_2)
                a(accountId)
                a(configProvider)
                a(parent)
                a(gamma2)
                a(child)
                a(chatId)
            }

            // Fill in listeners that were left unset
            controller.l = controller.l ?: bi.l_2(0)
            // These defaults must be set before they are read into the factory arguments below.
            controller.k = controller.k ?: bi.l_2(0)
            controller.m = controller.m ?: bi.l_2(0)

            val binder = w4.a_2(accountId, 21)
            val queries = controller.l
            val query = controller.k
            val provider = controller.j
            val adapter = p0_2(controller, 16)
            val rootView = w4.a_2(child, 22)

            val vmFactory = e0_2(selectionTracker, controller.h, controller.i, controller.f, binder, queries, query, provider, adapter, rootView)
            val producer = berhasil.e
            // Every entry in controller.p gets the same factory and is also mapped on parent to
            // accountId.
            controller.p.forEach {
                producer.G(it, vmFactory)
                parent.f(it, accountId)
            }

            val decorator = b9.u_2(selectionTracker, controller.h, controller.i, controller.m, controller.k, controller.j)
            controller.q.forEach {
                producer.G(it, decorator)
            }

            val interceptor: b9.c_2?
            if (inquiry.a == 0) {
                val adapterHelper = b9.e_2(trackedView, controller.o, controller.h, busImpl)
                interceptor = b9.c_2(adapterHelper, run, controller.h, selectionTracker, controller.n, controller.j, controller.g)
                gestureHandler.a(interceptor)
            } else interceptor = null

            val errorFactory = controller.i
            val errorHandler2 = controller.l
            val controller2 = b9.w_2(errorFactory, errorHandler2, interceptor)
            parent.f(3, controller2)

            val selectionObserver = pendingRequests
            gi.a_2.u(selectionObserver != null)
            // Registered last, so the count in hasPendingWork only reflects selections made after
            // setup finishes.
            selectionTracker.I.add(selectionObserver)

            // Assigned only after every listener is attached, so the adapter never sees a
            // half-wired tracker.
            channelAdapter.selectionTracker = selectionTracker
        }
    }
}
