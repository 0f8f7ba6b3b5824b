/*
 * Shows the contacts screen inside the home activity: a vertical paged contact list and, when the
 * new-colleagues feature is on, a horizontal strip placed in the activity's extra app-bar area.
 * onCreate connects the view model's LiveData to both adapters, and onViewCreated sets up the list
 * and the strip. onResume and onPause register the sync observer and show or hide the strip and
 * toolbar state. One observer invalidates the contact list's data source whenever the sync state
 * or the invalidation signal emits. Tapping a contact in either list opens its conversation
 * through onResult.
 */
package app.contacts3

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ContactsAdapter as ContactListAdapter
import app.callback.ContactsHeaderDecoration as ContactsItemDecoration
import app.callback.ContactsViewModel
import app.callback.ResultCallback
import app.content.Contact
import app.content.actions.FeatureManager
import app.di.ColleagueFeedFactory
import app.globalsearch.SearchMenuListener
import home.TimelineFragmentHolder
import app.home.channels.SearchQueryListener
import app.sync.ChatSyncer
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.core.view.children
import app.activity.AssistedViewModelFactory
import app.util.dp
import app.views.fadeIn
import app.widget.decor.EdgeSpacingDecoration
import app.widget.decor.LastItemSpacingDecoration
import allapps.HiltFragmentBase
import com.quaranix.geiger.engage.android.R
import app.databinding.HomeContactsFragmentBinding as FragmentHomeContactsBinding
import com.quaranix.messenger.android.feature.home.HomeActivity
import image.loader.ContactImageLoader
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeContactsFragment : HiltFragmentBase(R.layout.fragment_home_contacts, 11), ResultCallback {

    @Inject
    lateinit var colleagueFeedFactory: ColleagueFeedFactory

    @Inject
    lateinit var modelSyncer: ChatSyncer

    @Inject
    lateinit var featureManager: FeatureManager

    private lateinit var hostActivity: TimelineFragmentHolder

    lateinit var newColleaguesView: NewColleaguesView

    @Inject
    lateinit var imageLoader: ContactImageLoader

    val binding by viewBinding(FragmentHomeContactsBinding::bind)

    /**
     * Built on first access, which happens after injection, because it reads imageLoader; the
     * fragment itself is passed in two argument slots.
     */
    val contactsAdapter by lazy {
        ContactListAdapter(
            this, this, imageLoader
        )
    }

    val newColleaguesAdapter by lazy {
        // The fragment is the row click target, so tapping a new colleague also ends in onResult.
        ContactsAdapter(
            imageLoader, this
        )
    }

    private val swipeTouchHelper by lazy {
        // Each swipe hands its position straight to the view model; the strip changes only when
        // newColleagues emits and its observer submits the new list.
        ItemTouchHelper(RemoveNewColleagueSwipeCallback { position -> viewModel.removeNewColleague(position) })
    }

    private val contactsLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    private val newColleaguesLayoutManager by lazy {

        // Horizontal and not reversed, so the strip scrolls sideways from the start edge.
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    val viewModel: ContactsViewModel by viewModels { AssistedViewModelFactory(this, arguments, this) }

    private val contactsItemDecoration by lazy { ContactsItemDecoration(requireContext(), contactsAdapter) }

    private val newColleaguesItemDecoration by lazy {
        EdgeSpacingDecoration(
            16.dp,
            true,
            LinearLayoutManager.HORIZONTAL
        )
    }

    private val newColleaguesDecoration by lazy {
        LastItemSpacingDecoration(
            16.dp
        )
    }

    /**
     * Ignores the emitted value: any emission invalidates the current paged list's data source so
     * it reloads, and nothing happens if no list was submitted yet.
     */
    private val observer = Observer<Any?> { contactsAdapter.currentList?.dataSource?.invalidate() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.contactsList.apply {
            layoutManager = contactsLayoutManager
            addItemDecoration(contactsItemDecoration)
            // The last-item spacing goes on the main contacts list; the strip gets the
            // edge-spacing decoration further down.
            addItemDecoration(newColleaguesDecoration)
            adapter = contactsAdapter
            // Replaces the height from the layout file with the display height in pixels.
            layoutParams.height = context.resources.displayMetrics.heightPixels
        }
        (activity as? HomeActivity)?.let { homeActivity ->
            newColleaguesView = NewColleaguesView(requireContext()).also {
                homeActivity.binding.homeActivityAdditionalAppBarContent.addView(it)
            }
            if (
                homeActivity.featureManager.isNewColleaguesEnabled()
            ) {
                // Attaches swipe-to-remove only to the strip, so rows in the main contacts list
                // cannot be swiped away.
                swipeTouchHelper.attachToRecyclerView(newColleaguesView.binding.list)
                newColleaguesView.binding.list.also {
                    it.layoutManager = newColleaguesLayoutManager
                    it.addItemDecoration(newColleaguesItemDecoration)
                    it.adapter = newColleaguesAdapter
                }
                newColleaguesView.binding.title.setOnClickListener {
                    // Runs in the activity's lifecycle scope, so the launched work is tied to the
                    // activity rather than to this fragment.
                    homeActivity.lifecycleScope.launch(block = LoadContactsSuspendLambda(this@HomeContactsFragment))
                }
            } else {
                newColleaguesView.binding.wrapper.isVisible = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so sync-state changes reload the list only while
        // the fragment is resumed.
        modelSyncer.contactsSyncingState.observe(this, observer)
        (activity as? HomeActivity)?.let { homeActivity ->
            homeActivity.toolbarBinding.titleView.text = viewModel.colleaguesTitle
            homeActivity.toolbarBinding.titleView.contentDescription = viewModel.colleaguesTitle
            homeActivity.toolbarBinding.homeButton.contentDescription = viewModel.colleaguesTitle
            homeActivity.toolbarBinding.searchLayout.root.visibility = View.VISIBLE
            homeActivity.binding.appBarLayout.setExpanded(true, true)
            // Makes the app bar lift or settle according to the scroll of the view with this id.
            homeActivity.binding.appBarLayout.setLiftOnScrollTargetViewId(
                R.id.contacts_fragment_recycler_view
            )
            homeActivity.binding.floatActionButton.fadeIn(200L)
            for (child in homeActivity.binding.homeActivityAdditionalAppBarContent.children) {
                // The strip is shown again only when it has items; other children of the container
                // stay as onPause left them.
                if (child is NewColleaguesView && newColleaguesAdapter.itemCount > 0) {
                    child.isVisible = true
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as? HomeActivity)?.let {
            for (child in it.binding.homeActivityAdditionalAppBarContent.children) {
                // Hides every child of the shared container, not only this fragment's strip.
                child.isVisible = false
            }
        }
        modelSyncer.contactsSyncingState.removeObserver(observer)
    }

    override fun scrollToTop() {
        // Does nothing when the list is empty, since there is no row at position 0.
        if (contactsAdapter.itemCount > 0) binding.contactsList.scrollToPosition(
            0
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // hostActivity stays uninitialised when the host is not a TimelineFragmentHolder, and reading
        // it then throws.
        if (context is TimelineFragmentHolder) {
            hostActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu below to be called.
        setHasOptionsMenu(true)
        // contactsInvalidated shares the same observer as contactsSyncingState, so both lead to one
        // adapter refresh.
        viewModel.contactsInvalidated.observe(this, observer)
        // The strip's adapter is fed only when the feature is on.
        if (featureManager.isNewColleaguesEnabled()) {
            viewModel.newColleagues.observe(this) {
                newColleaguesAdapter.submitList(it)
            }
        }
        viewModel.mediatorResult.observe(this) {
            contactsAdapter.submitList(it)
        }
        // This second newColleagues observer is registered regardless of the feature flag, so each
        // change to new colleagues also reloads the main contact list.
        viewModel.newColleagues.observe(this) {
            contactsAdapter.currentList?.dataSource?.invalidate()
        }
        // Starts each creation of the fragment, including recreation, with an empty search query.
        viewModel.setSearchQuery("")
    }

    override fun onResult(contact: Contact) {
        // Any exception from opening the conversation becomes a no-permission toast; no toast
        // appears if the fragment has no activity.
        try {
            requireNavigator().openConversation(contact.id, true)
        } catch (e: Exception) {
            activity?.let {
                com.bumptech.glide.UiHelpers.showToast(it, R.string.shared_no_permission_subtitle)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.contacts_search, menu)
        menu.findItem(R.id.contactsSearch)?.let {
            (it.actionView as SearchView?)?.apply {
                // A very large max width lets the expanded search field take all the width the
                // toolbar offers.
                maxWidth = 10000
                setOnQueryTextListener(SearchQueryListener(this@HomeContactsFragment, 1))
            }
            it.setOnActionExpandListener(SearchMenuListener(this@HomeContactsFragment, 2))
        }
    }
}
