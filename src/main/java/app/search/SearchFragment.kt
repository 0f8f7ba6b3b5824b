/*
 * Search screen where the query box feeds the shared SearchViewModel, whose debounced term toggles
 * the filter chip row, the spinner and the back-button icon. Active filters from the view model
 * fill a horizontal chip list. Results, a LiveData of LiveData, are flattened with switchMap and
 * handed to an observer bound to the results views. Taps on a community or page navigate to it,
 * and deleting a filter updates both filters and selection before re-posting the query. The
 * SearchListener host is captured in onAttach and used to open the filter screen.
 */
package app.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import app.communities.ui.CommunityCallback
import app.pages.model.PageCallback
import app.ui.bindings.TextChangeHandler
import app.util.dp
import app.views.hide
import app.views.show
import app.widget.decor.GridSpacingDecoration
import allapps.FunctionObserver
import allapps.HiltFragmentBase
import app.notifications.DispatchLambda
import com.bumptech.glide.UiHelpers
import com.quaranix.geiger.engage.android.R
import app.databinding.FragmentSearchBinding
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchViewModel
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import image.loader.ContactImageLoader
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchFragment : HiltFragmentBase(R.layout.fragment_search, 27), PageCallback, CommunityCallback, FilterRepository {

    /**
     * Activity-scoped, so it is the same instance SearchFilterFragment uses.
     */
    val viewModel: SearchViewModel by viewModels(ownerProducer = { requireActivity() })
    @Inject
    lateinit var imageLoader: ContactImageLoader

    private var listener : SearchListener? = null

    private val layoutManager: LinearLayoutManager by lazy {
        SmootherScrollingLinearLayoutManager(requireContext())
    }


    val adapter by lazy {
        SearchResultsAdapter(
            this,
            imageLoader,
            this,
            this
        )
    }

    private val filterAdapter by lazy {
        SearchFilterAdapter(this)
    }

    private val binding by viewBinding(FragmentSearchBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A local copy that the listeners and observers below capture.
        val binding = binding

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        viewModel.debouncedTerm.observe(viewLifecycleOwner) { term ->
            binding.progress.visibility = View.GONE

            // For an empty term the chips hide and the arrow shows; for "ab" the chips and spinner
            // show with the cross icon.
            when (term.isNotEmpty()) {
                true -> {
                    binding.suggestionsList.show()
                    binding.progress.show()
                    binding.backButton.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_cross_16))

                }

                else -> {
                    binding.suggestionsList.hide()
                    binding.backButton.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_16))
                }
            }
        }

        viewModel.filters.observe(viewLifecycleOwner){
            // Refills the adapter's own list in place instead of replacing it.
            filterAdapter.items.apply {
                clear()
                addAll(it)
            }
            filterAdapter.notifyDataSetChanged()
        }

        binding.resultsList.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        // The results (DispatchLambda kind 10): the list or the no-result words, and the spinner hidden.
        viewModel.results.switchMap { it }.observe(viewLifecycleOwner, FunctionObserver(24, DispatchLambda(10, this, binding)))

        binding.suggestionsList.also {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = filterAdapter
            it.addItemDecoration(GridSpacingDecoration(0, 4.dp, true))
        }

        binding.backButton.setOnClickListener {
            // getDrawable returns a fresh Drawable on each call, so the icons are matched by
            // constantState, which drawables of one resource share: the arrow means go back, and
            // anything else clears the query.
            when (binding.backButton.drawable.constantState) {
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_16)?.constantState -> activity?.onBackPressed()
                else -> binding.queryInput.text = null
            }
        }

        binding.queryInput.apply {
            requestFocus()
            addTextChangedListener(
                TextChangeHandler(
                    this@SearchFragment,
                    1,
                )
            )
        }

        // Opens the filter screen through the host activity; does nothing if no SearchListener was
        // attached.
        binding.clearButton.setOnClickListener {
            listener?.also {
                (it as SearchActivity).showFilterFragment()
            }
        }
    }

    override fun onResult(item: Community) {
        try {
            navigator().openCommunity(item.id)
        } catch (ex: CantAccessCommunitiesException){
            // When the community cannot be opened, the no-permission subtitle is observed and
            // shown instead of navigating. Each failed tap replaces the earlier observer.
            viewModel.noPermissionSubtitle.removeObservers(viewLifecycleOwner)
            viewModel.noPermissionSubtitle.observe(viewLifecycleOwner){  subtitle ->
                UiHelpers.showToast(this, subtitle)
            }
        }
    }

    override fun onPage(pageItem: Page) {
        navigator().openPageSubscription(pageItem.id)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host is not a SearchListener, so listener-driven actions are
        // skipped.
        if (context is SearchListener)
        {
            listener = context
        }
    }

    override fun deleteFilter(searchFilter: SearchFilter) {
        // Removes by equality here, while SearchFilterFragment matches by id.
        val filters = viewModel.filters.value
        filters?.remove(searchFilter)
        // Reassigning the same list notifies filter observers, which refill the chip row.
        viewModel.filters.value = filters

        // Unchecks the matching filter so the filter screen no longer shows it as selected.
        viewModel.selection.value?.firstOrNull{it.id == searchFilter.id}?.selected = false

        // Re-posts the current query text so the search term observers receive it again with the
        // reduced filters.
        viewModel.searchTerm.value = binding.queryInput.text.toString()

    }
}
