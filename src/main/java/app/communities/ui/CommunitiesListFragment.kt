/*
 * Shows communities from CommunitiesListViewModel in a swipe-to-refresh RecyclerView and serves as
 * the adapter's CommunityActionListener. onViewCreated wires the refresh layout and recycler, then
 * observes the view model's messages, paged list, refreshing flag and events, plus the
 * invalidation tracker's communitiesChanged stream, all tied to viewLifecycleOwner so they stop
 * when the view is destroyed. It also asks the view model to refresh once per view creation. The
 * action callbacks route row actions to joinCommunity or leaveCommunity on the view model, or to
 * navigation through onApprove, which posts a no-permission message when opening is refused.
 */
package app.communities.ui

import allapps.HiltFragmentBase
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.InvalidationTracker
import app.api.TranslationsRepository
import app.ui.state.ListState
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.persistence.data.Community
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import image.loader.ContactImageLoader
import javax.inject.Inject
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class CommunitiesListFragment : HiltFragmentBase(
    R.layout.fragment_communities_list,
    5
),
    CommunityActionListener {

    val viewModel by viewModels<CommunitiesListViewModel>()

    /**
     * Built on first access, which happens in onViewCreated after Hilt has filled the three
     * lateinit fields it reads; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    val adapter by lazy {
        CommunitiesListAdapter(
            imageLoader = imageLoader,
            translationsRepository = translationsRepository,
            actionListener = this,
            invalidationTracker = invalidationTracker
        )
    }
    private val decoration by lazy { dimension(R.dimen.spacing_normal).provide() }
    private val dividerDecoration by lazy { dimension(R.dimen.divider_height).provide() }
    /**
     * Created lazily because requireContext() only works once the fragment is attached.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }
    private val binding by viewBinding(CommunitiesListFragmentBinder)

    @Inject lateinit var imageLoader: ContactImageLoader
    @Inject lateinit var translationsRepository: TranslationsRepository
    @Inject lateinit var invalidationTracker: InvalidationTracker

    // Life Cycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Refresh
        binding.communitiesRefreshLayout.apply {
            setColorSchemeColors(intValue(R.color.action_color))
            // A swipe triggers a reload; the spinner is turned off by the refreshing observer
            // below, not here.
            setOnRefreshListener { viewModel.refresh() }
        }

        // Recycler
        binding.communitiesRecycler.apply {
            // The qualified this is needed because inside apply the bare names layoutManager and
            // adapter would resolve to the RecyclerView's own properties.
            layoutManager = this@CommunitiesListFragment.layoutManager
            addItemDecoration(decoration)
            addItemDecoration(dividerDecoration)

            adapter = this@CommunitiesListFragment.adapter

            emptyView = binding.emptyStateLayout
        }

        viewModel.emptyStateMessage.observe(viewLifecycleOwner) { binding.emptyStateText.text = it }
        viewModel.invitationEmptyMessage.observe(viewLifecycleOwner) { binding.invitationsEmptyStateText.text = it }

        // Runs on each view creation, so coming back to this screen reloads the list.
        viewModel.refresh()

        if (viewModel.refreshing.value == true) {
            ListState.EMPTY
        }

        viewModel.pagedList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.refreshing.observe(viewLifecycleOwner) { binding.communitiesRefreshLayout.isRefreshing = it }
        // NotFound shows a long snackbar; NoPermission observes that event's message LiveData and
        // posts it, falling back to the default string when the message is blank.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is CommunityEvent.NotFound ->
                    Snackbar.make(requireView(), R.string.community_not_found_message, Snackbar.LENGTH_LONG).show()
                is CommunityEvent.NoPermission -> it.message.observe(viewLifecycleOwner) { m ->
                    messenger.post(m.takeIf { it.isNotBlank() } ?: getString(R.string.community_no_permissions_message))
                }
            }
        }
        // A removal drops the row from the adapter at once, then refreshes to reload the list; a
        // Boolean is handed to CommunityInfoEventHandler.
        invalidationTracker.communitiesChanged.observe(viewLifecycleOwner) {
            when (it) {
                is CommunityRemoved -> {
                    adapter.removeCommunity(it.communityId)
                    viewModel.refresh()
                }
                // a join: the joined list reloads (the first commit's handler)
                is Boolean -> CommunityInfoEventHandler(this@CommunitiesListFragment, 1).invoke(it)
            }
        }
    }

//  Actions

    override fun onRemove(item: Community) {
        viewModel.joinCommunity(item)
    }

    override fun onLeave(item: Community) {
        viewModel.joinCommunity(item)
    }

    override fun onOpen(item: Community) {
        viewModel.joinCommunity(item)
        // opened through onApprove, which catches CantAccessCommunitiesException (communities are hidden with the home app on)
        onApprove(item)
    }

    override fun onApprove(item: Community) {
        try {
            navigator().openCommunity(item.id)
        } catch (e: CantAccessCommunitiesException) {
            // Each failed open replaces the observer for the subtitle; a null subtitle falls back
            // to the default message.
            viewModel.noPermissionSubtitle.removeObservers(viewLifecycleOwner)
            viewModel.noPermissionSubtitle.observe(viewLifecycleOwner) {
                messenger.post(it ?: getString(R.string.community_no_permissions_message))
            }
        }
    }

    override fun onShare(item: Community) {
        // leaveCommunity runs inside a coroutine started by launch here, whereas onDecline calls
        // it directly.
        launch { viewModel.leaveCommunity(item) }
    }

    override fun onDecline(item: Community) {
        viewModel.leaveCommunity(item)
    }
}
