/*
 * Lets the user change which contacts belong to a group channel by reusing the contact-selection
 * screen from InjectedFragmentBase. The selection ViewModel is built by AssistedViewModelFactory
 * from the injected list factory and the intent's "contacts" extra. A separate
 * ManageGroupChannelContactsListViewModel carries out the membership update. subscribeToViewModel
 * sends that model the channel id, the group name and the selected contact models. The fragment
 * finishes its activity once the model's state becomes DONE.
 */
package app.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.BaseContactsAdapter
import app.contacts.ContactSelectionViewModel
import app.contacts.SelectableContactsAdapter
import app.contacts.SelectedContactsAdapter
import app.di.ListViewFactory
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsListViewModel
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import image.loader.ContactImageLoader
import javax.inject.Inject

class ManageGroupChannelContactsFragment : InjectedFragmentBase() {

    private val manageContactsViewModel: ManageGroupChannelContactsListViewModel by viewModels()

    @Inject
    lateinit var baseManageGroupChannelContactsListViewModelFactory: ListViewFactory

    @Inject
    lateinit var imageLoader: ContactImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the fragment as lifecycle owner in onCreate keeps this observer across
        // view recreation. Only DONE acts; NONE and other states are ignored.
        manageContactsViewModel.state.observe(this) { state ->
            if (state == ManageGroupChannelContactsState.DONE) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Channel id taken from the hosting activity's intent extras
     */
    private val channelId: String by lazy {
        // If the extras or the key are missing, the value is "", and that empty id is still passed
        // to updateMembers.
        requireActivity().intent.extras?.getString("channelId") ?: ""
    }

    /**
     * Group name taken from the hosting activity's intent extras
     */
    private val groupName: String by lazy {
        requireActivity().intent.extras?.getString("groupName") ?: ""
    }

    /**
     * [LinearLayoutManager] used for [RecyclerView]
     */
    override val layoutManager: LinearLayoutManager by lazy {
        // Horizontal orientation lays the items out as a single scrolling row.
        SmootherScrollingLinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL
        )
    }

    /**
     * Adapter displaying the selected contacts
     */
    override val contactsAdapter: SelectedContactsAdapter by lazy {
        SelectedContactsAdapter(viewLifecycleOwner, this, imageLoader)
    }

    /**
     * [ContactSelectionViewModel] holding the current contact selection
     */
    override val viewModel: ContactSelectionViewModel by viewModels {
        // Passing this as the third argument selects the ManageGroupChannelContactsFragment
        // constructor, which is kind 0. The factory's else branch then reads the "contacts" extra.
        AssistedViewModelFactory(this, arguments, this)
    }

    /**
     * Adapter for selecting contacts
     */
    override val contactsListener: BaseContactsAdapter by lazy {
        // Receives viewModel.selectedContacts, so selections made here act on the same state the
        // ViewModel holds.
        SelectableContactsAdapter(
            viewModel.selectedContacts,
            this,
            viewLifecycleOwner,
            imageLoader
        )
    }

    override val isMultiSelectEnabled: Boolean
        get() = false

    override fun onSelectionChanged(selectedContacts: List<*>) {
        // Any selection change activates saving, even one that empties the selection; nothing here
        // deactivates the button again.
        binding.saveButton.setActive(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the layout and sets binding, so binding must not be read before
        // this call.
        val contactListFragment = super.onCreateView(inflater, container, savedInstanceState)
        val toolbar: Toolbar = binding.toolbarLayout.searchLayout.searchToolbar
        toolbar.title = getString(R.string.messaging_channel_manage_participants_title)
        return contactListFragment
    }

    /**
     * Passes the channel and its currently selected members to [ManageGroupChannelContactsListViewModel]
     */
    override fun subscribeToViewModel() {
        // If selectedContactsLiveData has no value yet, an empty member list is sent.
        manageContactsViewModel.updateMembers(
            channelId,
            groupName,
            viewModel.selectedContactsLiveData.value?.map { it.contactModel } ?: emptyList()
        )
    }
}
