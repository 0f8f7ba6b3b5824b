/*
 * Lets the user pick contacts for a new group and hands them to a naming screen. Three lazies
 * built by ViewFactory supply the horizontal layout manager, the selected-contacts adapter and the
 * selectable-contacts adapter, which the base reads through the overridden getters. The view model
 * comes from an assisted factory that is given the fragment's arguments. launchGroupNameActivity
 * packs the selected contacts and the current groupName into an intent started with request code
 * 1, and onActivityResult takes a returned name back into groupName.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.BaseContactsAdapter
import app.activity.AssistedViewModelFactory
import app.activity.contact
import app.contacts.ContactSelectionViewModel
import app.contacts.SelectedContactsAdapter
import app.di.ListViewFactory
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import image.loader.ContactImageLoader

class CreateGroupFragment : InjectableFragment() {
    lateinit var baseManageGroupChannelContactsListViewModelFactory: ListViewFactory

    /**
     * ViewFactory reads this when either adapter is built, so it must be set before
     * contactsPagedAdapter or searchAdapter is first read; otherwise the lateinit read throws.
     */
    lateinit var imageLoader: ContactImageLoader

    @JvmField
    val layoutManagerLazy = lazy(ViewFactory(this, 0))

    @JvmField
    val contactsPagedAdapter = lazy(ViewFactory(this, 1))

    @JvmField
    val viewModelLazy: Lazy<ContactSelectionViewModel> = viewModels { AssistedViewModelFactory(this, arguments, this) }

    @JvmField
    val searchAdapter = lazy(ViewFactory(this, 2))

    /**
     * Starts empty, is sent as the groupName extra on each launch, and is replaced only by an
     * accepted result.
     */
    var groupName: String = ""

    override val viewModel: ContactSelectionViewModel get() = viewModelLazy.value

    override val contactsListener: BaseContactsAdapter get() = searchAdapter.value as BaseContactsAdapter

    fun shouldShowToolbar(): Boolean = false

    override val contactsAdapter: SelectedContactsAdapter get() = contactsPagedAdapter.value as SelectedContactsAdapter

    override val layoutManager: LinearLayoutManager get() = layoutManagerLazy.value as LinearLayoutManager

    /** The base's create button hands the selection on to the naming screen. */
    override fun subscribeToViewModel() = launchGroupNameActivity()

    fun launchGroupNameActivity() {
        val contactList2 = viewModel.selectedContactsLiveData.getValue()
        // A null or empty selection starts nothing. With three selected items, contacts holds
        // three contacts, copied into an ArrayList because the parcelable list extra takes one.
        if (contactList2 != null && !contactList2.isEmpty()) {
            val contactList3 = viewModel.selectedContactsLiveData.getValue()
            if (contactList3 != null) {
                val intentNavigator = intentNavigator()
                val contacts = contactList3.map { it.contact }
                val name = groupName
                val hostActivity = intentNavigator.activity
                val intent = Intent(hostActivity, GroupNameActivity::class.java)
                intent.putParcelableArrayListExtra("contacts", ArrayList(contacts))
                intent.putExtra("groupName", name)
                // Started from the host activity with request code 1, the same code
                // onActivityResult checks for.
                hostActivity.startActivityForResult(intent, 1)
            }
        }
    }

    override fun onActivityResult(i: Int, i2: Int, uintent: Intent?) {
        super.onActivityResult(i, i2, uintent)
        // Only request 1 with result -1 (Activity.RESULT_OK) and data carrying a non-null
        // groupName changes the stored name; cancels and other requests keep the old one.
        if (i == 1 && i2 == -1 && uintent != null) {
            val newGroupName = uintent.getStringExtra("groupName")
            if (newGroupName != null) {
                groupName = newGroupName
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // The view from super is returned unchanged; only the search toolbar's title and its text
        // style are set once it exists.
        val view = super.onCreateView(layoutInflater, viewGroup, bundle)
        val appbarLayoutActivitiesBinding = binding.toolbarLayout.appbarLayoutActivities
        val toolbar = appbarLayoutActivitiesBinding.searchToolbar
        toolbar.setTitle(getString(R.string.messaging_create_group_channel))
        val context = toolbar.getContext()
        toolbar.setTitleTextAppearance(context, R.style.TextStyle_Engage_AppBarTitle_DetailScreen)
        return view
    }
}
