/*
 * Shows the home notifications list: a RecyclerView with a lazily built adapter, layout manager
 * and date-header decoration, plus swipe-to-refresh and a read-all menu item. onCreate subscribes
 * to the view model's LiveData with NotificationsObserver instances whose type number picks the
 * handler branch, and launches a ClearNotificationsContinuation through the view model.
 * onViewCreated plugs the cached layout manager, decoration and adapter into each newly inflated
 * recycler, and onDestroyView detaches the layout manager so the same lazy instances can be reused
 * after the view is recreated. Reselecting the tab, tapping a bound row, and resuming after more
 * than a minute near the top of the list each launch a view-model task.
 */
package app.notifications

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import allapps.HiltFragmentBase
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quaranix.geiger.engage.android.R
import com.quaranix.geiger.engage.android.R.id as ViewIds
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch2.CallbackDispatcher
import app.globalsearch.FunctionObserver
import image.loader.ContactImageLoader
import javax.inject.Inject
import kotlinx.coroutines.launch
import notifications.NotificationClickTask
import io.noties.markwon.Markwon

@AndroidEntryPoint
class NotificationsFragment : HiltFragmentBase(R.layout.fragment_home_notifications, 19), ContactsHomeLaunchBlock,
    NotificationsContract.ClickHandler {

    /**
     * The binding is built from the fragment's view by HomeNotificationsBindingFunction, so it can
     * only be read while that view exists.
     */
    val binding by viewBinding(HomeNotificationsBindingFunction)
    /**
     * This Markwon instance is used in this file only as the adapter's fourth constructor
     * argument.
     */
    @Inject
    lateinit var screenTracker: Markwon
    @Inject
    lateinit var notificationsTracker: ContactImageLoader
    val viewModel: NotificationsViewModel by viewModels()
    /**
     * Created once per fragment instance rather than per view, so the adapter and its list survive
     * view recreation; the fragment fills both of the first two parameters.
     */
    val notificationsAdapter by lazy NotificationListAdapter@ {
        NotificationListAdapter(this, this, notificationsTracker, screenTracker)
    }
    val layoutManager by lazy LinearLayoutManager@ {
        // Orientation 1 is LinearLayoutManager.VERTICAL and the false argument keeps the layout
        // unreversed.
        LinearLayoutManager(this.requireContext(), 1, false)
    }
    /**
     * The decoration wraps the same adapter instance, so creating the decoration first also
     * creates the adapter.
     */
    val itemDecoration by lazy DateHeaderDecoration@ {
        val date = this.notificationsAdapter
        DateHeaderDecoration(requireContext(), date)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order is layout manager, then decoration, then adapter; the layout manager is
        // reattached here because onDestroyView clears it.
        binding.notificationsFragmentRecyclerView.layoutManager = layoutManager
        binding.notificationsFragmentRecyclerView.addItemDecoration(itemDecoration)
        binding.notificationsFragmentRecyclerView.adapter = notificationsAdapter
        val swipeRefreshLayout = binding.swipeRefreshLayout
        // The spread one-element array gives the refresh spinner a single colour.
        swipeRefreshLayout.setColorSchemeColors(*intArrayOf(ContextCompat.getColor(swipeRefreshLayout.context, R.color.action_color)))
        swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(this, 28))
        // A null activity leaves the title unset, but an activity that is not an AppCompatActivity
        // makes this cast throw.
        val supportActionBar = (activity as AppCompatActivity?)?.supportActionBar
        supportActionBar?.setTitle(viewModel.tabTitle)
    }

    override fun onDestroyView() {
        // The cached LayoutManager is detached so the next view can take it.
        binding.notificationsFragmentRecyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onReselected() {
        // With an empty list, reselecting does nothing; otherwise it launches the clear task and
        // jumps to the top.
        if (notificationsAdapter.itemCount > 0) {
            val cls = this
            cls.viewModel.launch(block = ClearNotificationsContinuation(this.viewModel))
            cls.binding.notificationsFragmentRecyclerView.scrollToPosition(0)
        }
    }

    // A tapped row opens its notification's target (a holder not yet bound ignores the tap).
    override fun onNotificationClicked(holder: NotificationViewHolder) {
        val notification = holder.notification ?: return
        viewModel.launch(block = NotificationClickTask(viewModel, notification, null))
    }

    /**
     * getViewLifecycleOwner throws when the fragment has no view, so this may only be called
     * between onCreateView and onDestroyView; the type 8 branch shows the emitted string as a
     * toast.
     */
    fun showLoadError() {
        val cls = this
        val error = cls.viewModel.errorMessage
        val viewLifecycleOwner = cls.viewLifecycleOwner
        error.observe(viewLifecycleOwner, FunctionObserver(20, NotificationsObserver(cls, 8)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Type mapping: 0 pagedList, 1 loadingState, 2 unreadCount, 3 notifications and 4
        // pagingHelper. These observers are bound to the fragment lifecycle, not to the view
        // lifecycle.
        this.viewModel.pagedList.observe(this, FunctionObserver(20, NotificationsObserver(this, 0)))
        val cls = this
        // The clear task runs on every onCreate, including when the fragment is recreated.
        cls.viewModel.launch(block = ClearNotificationsContinuation(cls.viewModel))
        cls.viewModel.loadingState.observe(cls, FunctionObserver(20, NotificationsObserver(cls, 1)))
        cls.viewModel.unreadCount.observe(cls, FunctionObserver(20, NotificationsObserver(cls, 2)))
        cls.viewModel.notifications.observe(cls, FunctionObserver(20, NotificationsObserver(cls, 3)))
        cls.viewModel.pagingHelper.observe(cls, FunctionObserver(20, NotificationsObserver(cls, 4)))
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflating only into an empty menu keeps the menu items from being added twice.
        if (menu.size() == 0) {
            inflater.inflate(R.menu.menu_notification_fragment, menu)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the read-all item is consumed. Any other item returns false, so other menu handlers
        // still receive it.
        return if (menuItem.itemId == ViewIds.menuNotificationFragmentReadAll) {
            val cls = this
            cls.viewModel.launch(block = ReadAllToastContinuation(cls.viewModel))
            true
        } else {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: with the last invalidation 70000 ms ago, 70000 > 60000, so the scroll check
        // runs. At exactly 60000 ms nothing happens.
        if (System.currentTimeMillis() - this.viewModel.invalidationTracker.lastInvalidatedAt > 60000L) {
            val cls = this
            // A first visible position of 0 or 1 triggers the refresh. An empty list reports -1
            // (NO_POSITION), which also passes.
            if (cls.layoutManager.findFirstVisibleItemPosition() < 2) {
                cls.viewModel.launch(block = RefreshAllContinuation(cls.viewModel))
            }
        }
    }
}
