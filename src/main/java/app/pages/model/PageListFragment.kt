package app.pages.model

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.paging.PagedList
import app.api.TranslationsRepository
import image.loader.ContactImageLoader
import allapps.HiltFragmentBase
import com.quaranix.geiger.engage.android.R
import app.databinding.FragmentPagesListBinding
import app.di.MediaComponentHolder
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionViewModel
import com.quaranix.messenger.android.io.persistence.data.Page
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.UiHelpers
import com.quaranix.messenger.android.io.network.exceptions.CantAccessPagesException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import view.ViewProvider

/**
 * The 25 passed to the base class is left unexplained here.
 */
open class PageListFragment : HiltFragmentBase(R.layout.fragment_pages_list, 25), PageCallback, ViewProvider {
    private val binding by viewBinding(FragmentPagesListBinding::bind)
    val viewModel by viewModels<PageSubscriptionViewModel>()
    private val layoutManager get() = LinearLayoutManager(requireContext())
    val pagesAdapter by lazy {
        val component = listAdapter.component.appComponent
        PageListAdapter(this, this, component.contactImageLoaderProvider.get() as ContactImageLoader, this,
            component.translationsRepositoryProvider.get() as TranslationsRepository)
    }

    // Set by HiltFragmentBase (variant 25) from the fragment graph's otherwise unread holder (case 10).
    lateinit var listAdapter: MediaComponentHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.action_color))
            setOnRefreshListener { viewModel.refresh() }
        }

        binding.pagesRecyclerView.apply {
            layoutManager = this@PageListFragment.layoutManager
            adapter = pagesAdapter
        }

        // Marks the view as connected before the paged list is observed (onResume clears and
        // fetches the pages off the main thread).
        viewModel.apply {
            networkState.value = true
        }

        // Each new list ends any pull-to-refresh spinner, so a refresh is finished once data
        // arrives.
        viewModel.pagedList.observe(viewLifecycleOwner, { pagedList ->
            @Suppress("UNCHECKED_CAST")
            pagesAdapter.submitList(pagedList as PagedList<PageItem>)
            binding.swipeRefreshLayout.isRefreshing = false
        })

        // When not connected, the refresh layout is both disabled and hidden, taking the list
        // inside it along.
        viewModel.networkState.observe(viewLifecycleOwner, { isConnected ->
            binding.swipeRefreshLayout.isEnabled = isConnected
            binding.swipeRefreshLayout.isVisible = isConnected
        })
    }

    /** Each time the list shows (its tab chosen, or back from a page), its pages are fetched anew. */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Opens the tapped page by its id.
     */
    override fun onPage(pageItem: Page) {
        try {
            navigator().openPage(pageItem.id)
        } catch (ex: CantAccessPagesException) {
            // pages are hidden with the home app on: the no-permission subtitle shows, as in SearchFragment.onResult
            viewModel.getLiveString(R.string.shared_no_permission_subtitle).observe(viewLifecycleOwner) { subtitle -> UiHelpers.showToast(this, subtitle) }
        }
    }
}
