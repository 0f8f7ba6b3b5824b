/*
 * Filter picker screen that loads the search filters into a SearchFilterAdapter2 list with header
 * decoration and lets the user toggle them. Filter data arrives through the activity-scoped
 * SearchViewModel's selection. On the apply menu item, the selected filters are written back to
 * its filters, and then the host SearchListener is told. The host is captured in onAttach only
 * when it implements SearchListener.
 */
package app.search

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.actions.BlogArticleFragmentHost
import com.quaranix.geiger.engage.android.R
import app.databinding.SearchFilterFragmentBinding
import com.quaranix.messenger.android.feature.search.SearchViewModel
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding

class SearchFilterFragment : BlogArticleFragmentHost(R.layout.fragment_search_filter), FilterRepository {

    private val binding by viewBinding(SearchFilterFragmentBinding::bind)
    /**
     * Scoped to the activity, so SearchFragment sees the same filters and selection.
     */
    private val viewModel by viewModels<SearchViewModel>(ownerProducer = { requireActivity() })
    private val layoutManager: LinearLayoutManager by lazy {
        SmootherScrollingLinearLayoutManager(requireContext())
    }
    private val adapter by lazy { SearchFilterAdapter2() }
    /**
     * Built with the same adapter instance so its headers follow the adapter's current list.
     */
    private val itemDecoration by lazy { SearchFilterHeaderDecoration(requireContext(), adapter) }
    private var listener : SearchListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.filterList.adapter = adapter
        binding.filterList.layoutManager = layoutManager
        binding.filterList.addItemDecoration(itemDecoration)


        viewModel.fetchSearchFilters()

        viewModel.selection.observe(viewLifecycleOwner) {
            // A new list holding the same SearchFilter objects, so toggling selected here also
            // changes the items held in selection.
            adapter.filters = ArrayList(it)
            adapter.notifyDataSetChanged()
        }

        binding.emptyText.setOnClickListener {
            // Clears selection only in the list; viewModel.filters is untouched until apply.
            adapter.filters.forEach{ it.selected = false}
            adapter.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchListener)
        {
            listener = context
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        setHasOptionsMenu(true)
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_search_fiilters_fragment, menu)
    }

    /**
     * Removes the first entry with the same id in place, then reassigns the value to itself so
     * observers are notified.
     */
    override fun deleteFilter(searchFilter: SearchFilter) {
        val filters = viewModel.filters
        filters.value?.let { list ->
            list.remove(list.firstOrNull { it.id == searchFilter.id })
        }
        filters.value = filters.value
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuApplyFilters -> {
                viewModel.filters.value = adapter.filters.filter { it.selected }.toMutableList()
                listener?.applyFilter()
            }
        }
        // Returns false for every item, including after apply.
        return false
    }


}
