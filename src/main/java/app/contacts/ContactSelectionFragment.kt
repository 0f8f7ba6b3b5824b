/*
 * Base screen for picking contacts: a searchable contact list plus a strip showing the current
 * selection, which the subclass's ContactSelectionViewModel holds. onCreateView wires both
 * RecyclerViews and the search toolbar, and onActivityCreated then pushes search results and the
 * selected paged list into those adapters. Row clicks reach onResult, which toggles the contact in
 * the shared ObservableContactList and emits an added or removed event. While the fragment is
 * started, changes in contact syncing state reset the search to an empty query.
 */
package app.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.BaseContactsAdapter
import app.callback.ContactsHeaderDecoration
import app.callback.ContactsViewModel
import app.callback.ResultCallback
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import app.content.Contact
import app.content.actions.BlogArticleFragmentHost
import app.databinding.ManageGroupChannelBaseFragmentBinding
import app.di.ColleagueFeedFactory
import search.SearchEditorActionListener
import app.sync.ChatSyncer
import app.ui.menu.inflateSearch
import app.ui.menu.inflateSecondaryMenu
import app.ui.state.ContactAddedEvent
import app.ui.state.ContactRemovedEvent
import app.paging.PagedListStateDelegate as StateRenderer
import com.quaranix.geiger.engage.android.R
import app.paging.UIPagedListState
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch
import javax.inject.Inject

abstract class ContactSelectionFragment : BlogArticleFragmentHost(0), MoreOptionsCallback,
    ResultCallback {

    /**
     * Scoped to this fragment by viewModels(); it holds the search query, the search results
     * (mediatorResult) and the error state shown as snackbars.
     */
    private val contactsViewModel: ContactsViewModel by viewModels(
        factoryProducer = { app.channel.ui.DispatchFunction(4, this, this).createFactory() }
    )
    /**
     * Lazy because requireContext() throws before the fragment is attached; it is first read in
     * onCreateView.
     */
    private val linearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }
    /**
     * Lazy also so the abstract contactsListener is read only after the subclass has finished
     * constructing, not during this base class's initialisation.
     */
    private val itemDecoration by lazy {
        ContactsHeaderDecoration(requireContext(), contactsListener)
    }
    private val pagedListUIState: UIPagedListState by StateRenderer(
        { binding.channelList.visibility = View.GONE },
        { binding.channelList.visibility = View.VISIBLE },
        { binding.channelList.visibility = View.VISIBLE }
    )
    private val disposables = CompositeDisposable()
    protected lateinit var binding: ManageGroupChannelBaseFragmentBinding
    /**
     * Set when the search menu is inflated in onCreateView; the search view's show and hide
     * callbacks toggle it.
     */
    protected lateinit var searchMenuItem: MenuItem
    protected var secondaryMenuItem: MenuItem? = null
    /**
     * Ignores the emitted value and resets the search to an empty query; it is kept in a field so
     * that onStop removes the same instance onStart added.
     */
    private val contactsChangedListener = Observer<Any?> {
        contactsViewModel.setSearchQuery("")
    }

    open val isMultiSelectEnabled = true

    @Inject
    protected lateinit var modelSyncer: ChatSyncer

    @Inject
    protected lateinit var mainScheduler: Scheduler

    @Inject
    protected lateinit var contactsRepository: ColleagueFeedFactory
    // The contact list's factory as AssistedViewModelFactory (kind 2) reads it.
    val contactsListViewModelFactory get() = contactsRepository

    override fun onStart() {
        super.onStart()
        // LiveData hands a newly added observer its current value, so each start resets the search
        // query once if a sync state has already been set.
        modelSyncer.contactsSyncingState.observe(this, contactsChangedListener)
    }

    override fun onStop() {
        super.onStop()
        modelSyncer.contactsSyncingState.removeObserver(contactsChangedListener)
    }

    abstract val viewModel: ContactSelectionViewModel

    abstract val layoutManager: LinearLayoutManager

    abstract val contactsAdapter: SelectedContactsAdapter

    abstract val contactsListener: BaseContactsAdapter

    /**
     * Shows the create button only while at least one contact is selected; an empty list hides it.
     */
    open fun onSelectionChanged(selectedContacts: List<*>) {
        if (selectedContacts.isEmpty()) {
            binding.createButton.hide()
        } else {
            binding.createButton.show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding and both adapters already exist when the observers
        // below read them.
        super.onActivityCreated(savedInstanceState)
        contactsViewModel.viewModelErrorHandler.errorStateLiveData.observe(this, Observer {
            it?.let {
                val rootView: View = binding.root
                Snackbar.make(rootView, it.errorMessage, Snackbar.LENGTH_LONG).show()
            }
        })
        // Sets an empty query before observing, so the first results observed are for that query.
        contactsViewModel.setSearchQuery("")
        contactsViewModel.mediatorResult.observe(this, Observer {
            (binding.channelList.adapter as? BaseContactsAdapter)?.submitList(it)
        })
        // The subclass's viewModel is read here and in onResult; the selected list
        // observed must be the same one toggled in onResult for the strip to reflect clicks.
        viewModel.selectedContactsLiveData.observe(this, Observer {
            (binding.selectedUsersRecyclerView.adapter as? SelectedContactsAdapter)?.submitList(it)
        })
    }

    override fun onResult(contact: Contact) {
        // Contacts from outside the workspace may be removed but not added: an unselected external
        // contact gets a snackbar and the method returns, while a selected one falls through and
        // is removed.
        if (contact.externalWorkspaceMember) {
            if (!viewModel.selectedContacts.contacts.contains(contact)) {
                val rootView: View = binding.root
                Snackbar.make(rootView, rootView.resources.getText(R.string.messaging_cant_add_external_members), 0).show()
                return
            }
        }
        val selectedContacts = viewModel.selectedContacts
        // Toggle the contact and notify listeners while holding the list lock
        synchronized(selectedContacts.contacts) {
            // An event is emitted only when remove or add reports a change, so a duplicate add or
            // a missing remove stays silent; subscribers run while the lock is still held.
            if (selectedContacts.contacts.contains(contact)) {
                if (selectedContacts.contacts.remove(contact)) {
                    selectedContacts.changes.onNext(ContactRemovedEvent(contact))
                }
            } else if (selectedContacts.contacts.add(contact)) {
                selectedContacts.changes.onNext(ContactAddedEvent(contact))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ManageGroupChannelBaseFragmentBinding.inflate(inflater, null, false)
        binding.apply {
            // The subclass's layoutManager is the strip's; a RecyclerView cannot share its layout
            // manager with channelList.
            selectedUsersRecyclerView.layoutManager = layoutManager
            selectedUsersRecyclerView.adapter = contactsAdapter
            createButton.setOnClickListener { subscribeToViewModel() }
            channelList.layoutManager = linearLayoutManager
            channelList.addItemDecoration(itemDecoration)
            // onActivityCreated later casts this adapter to BaseContactsAdapter to submit search
            // results.
            channelList.adapter = contactsListener
            this.toolbar.apply {
                // Keeps the keyboard from switching to full-screen extract editing in landscape.
                this.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
                // Inside toolbar.apply, this.binding is the toolbar's own binding, not the
                // fragment's.
                with(this.binding) {
                    searchEditText.setOnEditorActionListener(SearchEditorActionListener(this@apply))
                    searchToolbar.setTitle(getString(R.string.messaging_create_channel_title))
                    searchToolbar.setTitleTextAppearance(
                        searchToolbar.context,
                        R.style.TextStyle_Engage_AppBarTitle_DetailScreen
                    )
                    searchToolbar.setNavigationIcon(com.quaranix.geiger.engage.android.R.drawable.ic_close_grey)
                    searchToolbar.setNavigationOnClickListener {
                        activity?.onBackPressed()
                    }
                    val toolbarMenu = searchToolbar.menu
                    // Each query from the search item goes straight to the view model.
                    searchMenuItem = toolbarMenu.inflateSearch(requireContext()) {
                        contactsViewModel.setSearchQuery(it)
                    }
                    secondaryMenuItem = toolbarMenu.inflateSecondaryMenu {}
                }
                // Both menu items stay hidden while the search view is open; onSearchViewHide
                // shows them again.
                onSearchViewShown = {
                    searchMenuItem.setVisible(false)
                    secondaryMenuItem?.isVisible = false
                }
                onSearchViewHide = {
                    searchMenuItem.setVisible(true)
                    secondaryMenuItem?.isVisible = true
                }
                onSearchViewHideCallback = {}
                setupSearchView()
            }
        }
        return binding.root
    }

    /** Subclasses hand the selection on here (ManageGroupChannelContactsFragment: the channel's new members). */
    open fun subscribeToViewModel() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the held subscriptions but leaves the container usable if the view is
        // created again.
        disposables.clear()
    }
}
