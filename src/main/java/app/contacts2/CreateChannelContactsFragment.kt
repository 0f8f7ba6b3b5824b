/*
 * Shows a searchable, paged contact list from which the user picks one person to start a single
 * channel, with a bottom bar that leads to the group-channel screen. Two view models split the
 * work: listViewModel feeds the adapter through mediatorResult and holds the search query, list
 * state and bottom-bar selection, while viewModel creates the channel and reports back through
 * selectedContacts. Its ChannelCreated state finishes the activity. onResult, the ResultCallback
 * entry point, rejects external workspace members with a snackbar. Observers are wired once in
 * onCreate, views and the search-text subscription are rebuilt in each onCreateView, and that
 * subscription is cleared in onDestroyView.
 */
package app.contacts2

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import allapps.HiltFragmentBase
import app.callback.BaseContactsAdapter
import app.callback.ContactsAdapter
import app.callback.ContactsHeaderDecoration
import app.callback.ContactsViewModel
import app.callback.ResultCallback
import app.content.Contact
import app.di.ColleagueFeedFactory
import image.loader.ContactImageLoader
import app.paging.UIPagedListStateProvider
import io.reactivex.Scheduler
import search.SearchEditorActionListener
import app.sync.ChatSyncer
import app.ui.addClearMenuItem
import app.ui.addDoneMenuItem
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding2.widget.RxTextView
import com.quaranix.geiger.engage.android.R
import app.databinding.CreateSingleChannelFragmentBinding
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsListViewModel
import com.quaranix.messenger.android.feature.createchannel.group.CreateGroupChannelActivity
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateChannelContactsFragment : HiltFragmentBase(0, 8), ResultCallback {

    lateinit var binding: CreateSingleChannelFragmentBinding

    /**
     * Owned by this fragment and built by the factory's single-channel contacts variant, so it
     * lives and dies with the fragment rather than the activity.
     */
    val listViewModel: ContactsViewModel by viewModels<ContactsViewModel>(
        ownerProducer = { this },
        factoryProducer = { ContactsViewModel.Factory(this).buildForSingleChannelContactsList() }
    )
    val viewModel: CreateChannelContactsListViewModel by viewModels()

    val adapter: BaseContactsAdapter by lazy {
        // Built on first use, which must come after injection has filled navigator; an earlier
        // read throws on the unset lateinit.
        ContactsAdapter(this, this, navigator)
    }

    /**
     * Setup the layoutManager for the contacts recycler.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(view?.context).also {
            // reverseLayout draws adapter position 0 at the bottom edge, so later contacts appear
            // above earlier ones.
            it.reverseLayout = true
            it.stackFromEnd = true
        }
    }

    private val itemDecoration: ContactsHeaderDecoration by lazy {
        // requireContext throws if the fragment is detached; the first read happens in
        // onCreateView, when it is attached.
        ContactsHeaderDecoration(requireContext(), adapter)
    }

    /**
     * Cleared rather than disposed in onDestroyView, so the same instance can accept the
     * subscription made by the next onCreateView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Takes lambdas, so binding and adapter are read only when the state is used, not at
     * construction while binding is still unset.
     */
    val pagedListUIState by UIPagedListStateProvider(
        { binding.channelList },
        { binding.bottomBar },
        { adapter }
    )

    /**
     * Data observers
     */
    private val modelSyncObserver = Observer<Any?> {
        // Redraws every row on each syncing-state change, whatever value is emitted.
        adapter.notifyDataSetChanged()
    }

    @Inject lateinit var channelListStore: ColleagueFeedFactory
    // The contact list's factory as AssistedViewModelFactory (kind 4) reads it.
    val contactsListViewModelFactory get() = channelListStore

    @Inject lateinit var schedulers: Scheduler

    @Inject lateinit var modelSyncer: ChatSyncer

    @Inject lateinit var navigator: ContactImageLoader

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so the observer is attached only while the
        // fragment is started.
        modelSyncer.contactsSyncingState.observe(this, modelSyncObserver)
    }

    override fun onStop() {
        super.onStop()
        modelSyncer.contactsSyncingState.removeObserver(modelSyncObserver)
    }

    override fun onResult(contact: Contact) {
        // External members never reach createSingleChannel; the outcome of a valid pick comes back
        // through selectedContacts, observed in onCreate.
        if (contact.externalWorkspaceMember) {
            Snackbar.make(
                    binding.root,
                    binding.root.resources.getText(R.string.messaging_cant_add_external_members),
                    Snackbar.LENGTH_LONG
            ).show()
        } else {
            viewModel.createSingleChannel(contact)
        }
    }

    /**
     * Assigned in onCreateView; the search show and hide callbacks read it, and they are set up
     * only after that assignment.
     */
    lateinit var doneMenuItem: MenuItem
    var clearMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its observers and injected fields, across configuration
        // changes while onCreateView rebuilds the binding.
        retainInstance = true

        // Only ChannelCreated is acted on here; CreatingChannel and other states pass without
        // effect.
        viewModel.selectedContacts.observe(this, Observer { state ->
            if (state is ChannelCreated) requireActivity().finish()
        })
        // The bottom bar's choice opens the group screen.
        listViewModel.selectedContact.observe(this, Observer { if (it == ChannelCreationFailed) intentNavigator.open(CreateGroupChannelActivity::class) })
        // Error states go to the screen's error handler, as on the channel list.
        listViewModel.viewModelErrorHandler.errorStateLiveData.observe(this, Observer { errorStateHandler.handleErrorState(it) })

        // The clear menu item sets this same query, so clearing returns the list to its starting
        // state.
        listViewModel.setSearchQuery("")
        listViewModel.mediatorResult.observe(this, Observer { adapter.submitList(it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here; the fragment manager adds it to the container.
        binding = CreateSingleChannelFragmentBinding.inflate(inflater, container, false)
        // Needed so binding expressions such as listState can observe LiveData against this
        // lifecycle.
        binding.lifecycleOwner = this
        binding.listState = listViewModel.listState

        binding.channelList.let {
            it.layoutManager = layoutManager
            it.addItemDecoration(itemDecoration)
            it.adapter = adapter
        }

        binding.bottomBar.also {
            // Being clickable and having the selectable background gives the bar standard tap
            // feedback.
            it.isClickable = true
            it.gravity = Gravity.CENTER_VERTICAL

            val  outValue = TypedValue()
            // Passing true follows theme references, so outValue.resourceId ends up as the
            // drawable that setBackgroundResource can load.
            it.context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
            it.setBackgroundResource(outValue.resourceId)
            it.setOnClickListener { listViewModel.selectContact(ChannelCreationFailed) }
        }

        with(binding.searchToolbar) {
            // Stops a landscape keyboard from opening its full-screen extract editor over the
            // search field.
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
            searchBinding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))

            val toolbar = searchBinding.searchToolbar
            toolbar.setTitle(listViewModel.createChannelTitle)
            toolbar.setTitleTextAppearance(toolbar.context, R.style.TextStyle_Engage_AppBarTitle_DetailScreen)
            toolbar.setNavigationIcon(R.drawable.ic_close_grey)
            // The close icon behaves the same as the system back action.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

            val menu = toolbar.menu
            doneMenuItem = menu.addDoneMenuItem(requireContext()) { listViewModel.closeDetailFragment(false) }
            clearMenuItem = menu.addClearMenuItem { listViewModel.setSearchQuery("") }

            // Done is hidden while the search view is open and shown again when it closes.
            actionSearchViewShown = { doneMenuItem.isVisible = false }
            actionSearchViewHide = { doneMenuItem.isVisible = true }
            actionViewCleared = {}
            // Called after the three callbacks are assigned, so they are in place when the search
            // view starts.
            initSearchView()
            // The search field's text filters the list (the group picker hands it on through its search item).
            disposables.add(RxTextView.textChanges(searchBinding.searchEditTextSearch).subscribe { listViewModel.setSearchQuery(it.toString()) })
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the text-change subscription tied to the view being destroyed.
        disposables.clear()
    }
}
