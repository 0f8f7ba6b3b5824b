/*
 * Shows the user's channels as a paged RecyclerView with pull-to-refresh, search and an empty
 * state, all fed from ChannelListViewModel. Once lazyChannelItems emits true, each mediator
 * emission reassigns pagedListUIState, which picks the loading, empty or filled layout, and
 * non-empty pages go to the adapter. onStart reloads the data source and follows ChatSyncer status
 * to drive the toolbar loading indicator; onStop removes that observer. Subclasses supply
 * channelAdapter, and modelSyncer must be assigned before onStart.
 */
package app.home.channels

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.ui.state.ListItem
import allapps.AppClickDispatcher
import app.callback.ContactLambda
import app.content.actions.ActionHandler
import app.content.actions.BlogArticleFragmentHost
import app.databinding.FragmentHomeChannelsBinding
import app.dispatch2.CallbackDispatcher
import app.content.actions.FeatureManager
import app.globalsearch.FunctionObserver
import app.globalsearch.SearchMenuListener
import home.TimelineFragmentHolder
import app.paging.PagedListStateDelegate
import app.paging.UIPagedListState
import common.CallbackAdapter
import io.reactivex.disposables.CompositeDisposable
import app.sync.ChatSyncer
import app.sync.isCurrentlyScrolling
import app.util.toUIPagedListState
import by.kirich1409.viewbindingdelegate.viewBinding
import app.views.DividerDecoration
import app.views.hide
import app.views.afterLayout
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A subclass provides channelAdapter, which is attached to the list in onViewCreated and receives
 * paged lists from onCreate.
 */
abstract class ChannelListFragment : BlogArticleFragmentHost(R.layout.fragment_home_channels) {

    /**
     * Created on first access in onViewCreated and kept for the fragment's life, so a recreated
     * view reuses the same layout manager and divider.
     */
    private val layoutManager by lazy {
        SmootherScrollingLinearLayoutManager(requireContext())
    }

    abstract val channelAdapter: ChannelsAdapter

    private val itemDecoration by lazy { DividerDecoration(requireContext(), 72, 0, false) }

    val viewModel: ChannelListViewModel by viewModels()

    internal val binding: FragmentHomeChannelsBinding by viewBinding(FragmentHomeChannelsBinding::bind)

    /**
     * Set in onAttach only when the host implements TimelineFragmentHolder; while null, the
     * toolbar loading calls in onStop and modelObserver are skipped.
     */
    var listener: TimelineFragmentHolder? = null

    lateinit var featureManager: FeatureManager

    /**
     * Defaults to refreshChannels, so invoking the handler with a list of ids calls
     * setChannelMuted for each.
     */
    var actionHandler: ActionHandler = this::refreshChannels

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TimelineFragmentHolder) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // A restored state skips the scroll to the top for the first list update
        var isRestored = savedInstanceState != null

        // The mediator is observed only after lazyChannelItems emits true; false emissions leave
        // the list unobserved.
        viewModel.lazyChannelItems.value.observe(this, Observer { shouldLoad ->
            if (shouldLoad) {
                viewModel.mediatorLiveData.observe(this, Observer {
                    // Reassigned on every emission, including null or empty pages that are not
                    // submitted to the adapter.
                    pagedListUIState = viewModel.mediatorLiveData.toUIPagedListState()

                    if (!it.isNullOrEmpty()) {
                        channelAdapter.submitList(it as PagedList<ListItem>)

                        val isIdle =
                            !binding.channelList.isCurrentlyScrolling()
                        if (!isRestored && isIdle) {
                            binding.channelList.afterLayout(ContactLambda(6))
                        }
                    }
                    // Cleared after every emission, so only the first update after a restore skips
                    // the afterLayout step; later ones run it whenever the list is not scrolling.
                    isRestored = false
                })
            }

        })

        viewModel.stateLiveData.observe(this, Observer {
            binding.refreshLayout.setRefreshing(it)
        })

        viewModel
            .contactDao
            .observeContact(viewModel.sharedPrefsStorage.userId)
            .observe(this, Observer { contact ->
                if (contact != null) {
                    // Captures the current binding so the welcome-text observer writes into the
                    // binding that existed when the contact arrived.
                    val binding = binding
                    contact.firstName?.let {
                        viewModel.getLiveString(R.string.shared_welcome_format, it)
                            .observe(viewLifecycleOwner, FunctionObserver(5) { text ->
                                binding.emptyTitleText.setText(text)
                            })
                    }
                }
            })

        viewModel.viewModelErrorHandler
            .errorStateLiveData.observe(this, Observer {
                errorStateHandler.handleErrorState(it)
            })

        viewModel.setSearchInput("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.channelList) {
            // Qualified because inside with(channelList) the bare name resolves to the
            // RecyclerView's own layoutManager property.
            this.layoutManager = this@ChannelListFragment.layoutManager
            addItemDecoration(itemDecoration)
            adapter = channelAdapter
        }

        binding.emptyMessageText.text = String(Character.toChars(0x1F44B))

        with(binding.refreshLayout) {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.action_color))
            setOnRefreshListener(CallbackDispatcher(this@ChannelListFragment, 20))
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_channel_list, menu)

        menu.findItem(R.id.menuChannelListSearch)?.let {
            with(it.actionView as SearchView?) {
                // Raises the SearchView's maximum width so the expanded field is not held to its
                // default cap.
                this?.maxWidth = 10000
                this?.setOnQueryTextListener(SearchQueryListener(this@ChannelListFragment, 0))
            }
            it.setOnActionExpandListener(SearchMenuListener(this@ChannelListFragment, 1))
        }

        menu.findItem(R.id.menuChannelListResetDatabase)?.setVisible(false)
    }

    override fun onStart() {
        super.onStart()
        // Invalidating the data source makes the paged list reload on each start; before any list
        // is submitted the safe-call chain yields null and nothing happens.
        channelAdapter.currentList?.dataSource?.invalidate()
        // Uses this fragment as lifecycle owner; removed again in onStop.
        modelSyncer.syncStatus.observe(this, modelObserver)

        (activity as? HomeActivity)?.apply {
            val channelsTitle = this@ChannelListFragment.viewModel.channelsTitle
            with(toolbarBinding.toolbarTitle) {
                text = channelsTitle
                contentDescription = channelsTitle
            }
            toolbarBinding.toolbarLayout.contentDescription =
                this@ChannelListFragment.viewModel.channelsTitle
            toolbarBinding.avatar.avatarFrame.visibility = View.VISIBLE

            binding.appBarLayout.apply {
                setExpanded(true, true)
                setLiftOnScrollTargetViewId(R.id.channels_fragment_recycler_view)
            }

            binding.floatActionButton.hide()
        }
    }

    override fun onStop() {
        super.onStop()
        // Turns the toolbar loading indicator off only when sync status last turned it on, keeping
        // the flag and the indicator in step.
        if (hideNavigation) {
            hideNavigation = false
            listener?.let { (it as HomeActivity).setToolbarLoading(false) }
        }
        modelSyncer.syncStatus.removeObserver(modelObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed CompositeDisposable disposes anything added to it afterwards at once.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadChannelList()
    }

    override fun scrollToTop() {
        if (channelAdapter.itemCount > 0) {
            binding.channelList.smoothScrollToPosition(0)
        }
    }

    // The new-chat button (AppClickDispatcher kind 28, while the chats tab is selected).
    override fun onFloatingActionButtonClicked(button: View) {
        (activity as? HomeActivity)?.let { AppClickDispatcher(28, it.binding, it).onClick(button) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuChannelListResetDatabase -> {
                // The reset runs to completion, then after a one-second pause a sync starts;
                // returning true marks the item handled, while other items return false.
                launch {
                    viewModel.resetDatabase()
                    delay(1000)
                    modelSyncer.startSync()
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Each id gets its own subscription for the current user, with errors sent to the view model's
     * error handler; a null list does nothing.
     */
    fun refreshChannels(archived: ArrayList<String>?) {
        with(viewModel) {
            archived?.forEach {
                channelsRepository
                    .setChannelMuted(it, sharedPrefsStorage.userId)
                    .subscribe(CallbackAdapter(26) { it }, viewModelErrorHandler::handleError)
            }
        }
    }

    /**
     * The delegate is built with the loading, empty and filled display functions.
     */
    var pagedListUIState: UIPagedListState by PagedListStateDelegate(
        ::showLoadingState,
        ::showEmptyState,
        ::showFilledState
    )

    private fun showLoadingState() {
        binding.apply {
            emptyStateLayout.setVisibility(View.GONE)
            emptyTitleText.setVisibility(View.VISIBLE)
            channelList.setVisibility(View.GONE)
        }
    }

    /**
     * With emptyVisible set, an empty list shows the loading layout (title visible, list hidden)
     * instead of the empty-state layout.
     */
    private fun showEmptyState() {
        val binding = binding
        if (emptyVisible) {
            showLoadingState()
        } else {
            binding.emptyStateLayout.setVisibility(View.VISIBLE)
            binding.channelList.setVisibility(View.GONE)
            binding.emptyTitleText.setVisibility(View.GONE)
        }
    }

    private fun showFilledState() {
        binding.apply {
            emptyStateLayout.setVisibility(View.GONE)
            emptyTitleText.setVisibility(View.GONE)
            channelList.setVisibility(View.VISIBLE)
            refreshLayout.setRefreshing(false)
        }
    }

    /**
     * Acts only when the status differs from hideNavigation, recording it there and forwarding it
     * to the toolbar; listener is cast to HomeActivity.
     */
    private val modelObserver = Observer<Boolean> {
        if (it != hideNavigation) {
            hideNavigation = it
            listener?.let { activity -> (activity as HomeActivity).setToolbarLoading(it) }
        }
    }

    var actionMode: ActionMode? = null
    lateinit var modelSyncer: ChatSyncer
    val disposables = CompositeDisposable()
    /**
     * Exposed to Java as a plain field with no getter or setter.
     */
    @JvmField
    var emptyVisible = false
    var hideNavigation = false
}
