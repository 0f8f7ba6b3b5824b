/*
 * Shows global search results as a RecyclerView list, with one row kind per result type plus count
 * header and "show all" footer rows. Lists arrive through submitResults or submitNewSearchState
 * and become a single static PagingData. diffCallback diffs each new list against the shown one by
 * guid or footer type. getItemViewType maps each item to a layout id, onCreateViewHolder builds
 * the matching binding and holder and wires its click listener, and onBindViewHolder hands the
 * item to the holder. Footer taps reach the fragment through AdapterClickListener, result taps
 * through AppClickDispatcher.
 */
package app.globalsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import app.api.Resource
import model2.Result
import model2.SuccessResult
import search.results.GlobalSearchGroupedUiModel
import unnamed.SwitchedFunction
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import allapps.AppClickDispatcher
import app.api.TranslationsRepository
import app.databinding.AdapterItemGlobalSearchArticleBinding
import app.databinding.AdapterItemGlobalSearchEventBinding
import app.databinding.AdapterItemGlobalSearchFooterBinding
import app.databinding.AdapterItemGlobalSearchSenderBinding
import app.databinding.GlobalSearchFileBinding
import app.databinding.GlobalSearchHeaderBinding
import app.databinding.GlobalSearchTimelinePostBinding
import app.search.adapter.CountViewHolder
import app.search.adapter.IconViewHolder
import app.search.adapter.ImageItemViewHolder
import app.search.adapter.ImageTextViewHolder
import app.search.adapter.ItemTextViewHolder
import app.search.adapter.MessageViewHolder
import app.search.adapter.ShowAllViewHolder
import app.search.adapter.UiModelViewHolder
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import search.results.CountUiModel
import search.results.FooterItem
import search.results.GlobalSearchEntityUiModel
import search.results.SearchBlogArticleEntity
import search.results.SearchEventEntity
import search.results.SearchFileEntity
import search.results.SearchSenderEntity
import search.results.SearchTimelinePostEntity
import search.results.SearchWikiArticleEntity

/**
 * Both callback parameters take the fragment. onClickShowAll also supplies the view model and view
 * lifecycle used when submitting lists, and AdapterClickListener casts it back to reach
 * selectSearchType.
 */
class GlobalSearchAdapter(
    val translationsRepository: TranslationsRepository,
    val imageLoader: ContactImageLoader,
    val onClickShowAll: GlobalSearchFragment,
    val onClickSearchResult: GlobalSearchFragment
) : PagingDataAdapter<GlobalSearchEntityUiModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * The guids decide whether two rows are the same item, so a reloaded page with new
         * instances keeps its matching rows; equality decides whether a row is rebound.
         */
        object diffCallback : DiffUtil.ItemCallback<GlobalSearchEntityUiModel>() {
            /**
             * Uses structural ==, so whether a matched row is rebound depends on each model
             * class's equals.
             */
            override fun areContentsTheSame(
                oldItem: GlobalSearchEntityUiModel,
                newItem: GlobalSearchEntityUiModel
            ) = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: GlobalSearchEntityUiModel,
                newItem: GlobalSearchEntityUiModel
            ): Boolean {
                // Items match when both are the same result type and share a guid; unlike types
                // fall through to equals.
                return when {
                    oldItem is SearchSenderEntity && newItem is SearchSenderEntity ->
                        oldItem.guid == newItem.guid


                    oldItem is SearchEventEntity && newItem is SearchEventEntity ->
                        oldItem.guid == newItem.guid

                    oldItem is SearchBlogArticleEntity && newItem is SearchBlogArticleEntity ->
                        oldItem.guid == newItem.guid

                    oldItem is SearchWikiArticleEntity && newItem is SearchWikiArticleEntity ->
                        oldItem.guid == newItem.guid

                    oldItem is SearchFileEntity && newItem is SearchFileEntity ->
                        oldItem.guid == newItem.guid

                    oldItem is SearchTimelinePostEntity && newItem is SearchTimelinePostEntity ->
                        oldItem.guid == newItem.guid


                    // Count header rows are keyed by the guid of the countItem they wrap.
                    oldItem is CountUiModel && newItem is CountUiModel ->
                        oldItem.countItem.guid == newItem.countItem.guid

                    // Footers compare by type only, so a footer for the same search type stays the
                    // same row when its other fields change; areContentsTheSame then decides
                    // whether to rebind it.
                    oldItem is FooterItem && newItem is FooterItem ->
                        oldItem.type == newItem.type

                    else -> oldItem == newItem
                }
            }
        }
    }

    /**
     * Returns the layout resource id as the view type, so onCreateViewHolder switches on the same
     * ids. Blog and wiki articles share the article layout and therefore one holder type. A null
     * item, or any type not listed, maps to the header layout. For example, a
     * SearchWikiArticleEntity at position 3 yields R.layout.adapter_item_global_search_article.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {

            is CountUiModel -> R.layout.adapter_item_global_search_header
            is FooterItem -> R.layout.adapter_item_global_search_footer
            is SearchSenderEntity -> R.layout.adapter_item_global_search_sender

            is SearchEventEntity -> R.layout.adapter_item_global_search_event

            is SearchBlogArticleEntity -> R.layout.adapter_item_global_search_article
            is SearchWikiArticleEntity -> R.layout.adapter_item_global_search_article

            is SearchFileEntity -> R.layout.adapter_item_global_search_file

            is SearchTimelinePostEntity -> R.layout.adapter_item_global_search_timeline_post

            else -> R.layout.adapter_item_global_search_header
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns without binding when getItem gives null, leaving the holder's previous content
        // in place.
        val item = getItem(position) ?: return
        // Only holders implementing UiModelViewHolder receive the item; others keep their inflated
        // layout.
        if (holder is UiModelViewHolder) {
            holder.bindUiModel(item)
        }
    }

    /**
     * The layout id picks the binding class and holder. Header and footer holders get the
     * translations repository, and the sender, event, file and timeline holders get the image
     * loader. Every branch except the header attaches a click listener to the row root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.adapter_item_global_search_header -> {

                val binding = GlobalSearchHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                ).apply {
                    // Header and footer bindings get the parent's view-tree lifecycle owner so
                    // their binding expressions can observe LiveData; the owner is null when none
                    // is set on the parent's tree.
                    lifecycleOwner = parent.findViewTreeLifecycleOwner()
                }

                CountViewHolder(binding, translationsRepository)

            }

            R.layout.adapter_item_global_search_footer -> {
                val binding = AdapterItemGlobalSearchFooterBinding.inflate(
                    inflater,
                    parent,
                    false
                ).apply { lifecycleOwner = parent.findViewTreeLifecycleOwner() }

                ShowAllViewHolder(binding, translationsRepository).apply {
                    // AdapterClickListener reads the holder's FooterItem only at click time, so a
                    // recycled holder reports the item it is bound to at that moment.
                    ViewUtils.setClickListener(AdapterClickListener(this@GlobalSearchAdapter, this), binding.root)
                }
            }

            R.layout.adapter_item_global_search_sender -> {
                val binding = AdapterItemGlobalSearchSenderBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                ImageTextViewHolder(binding, imageLoader).apply {
                    // Each result type passes a different integer to AppClickDispatcher along with
                    // this adapter and the holder. Blog and wiki articles share one view type and
                    // so share one integer.
                    ViewUtils.setClickListener(AppClickDispatcher(17, this@GlobalSearchAdapter, this), binding.root)
                }
            }

            R.layout.adapter_item_global_search_event -> {
                val binding = AdapterItemGlobalSearchEventBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                ImageItemViewHolder(binding, imageLoader).apply {
                    ViewUtils.setClickListener(AppClickDispatcher(18, this@GlobalSearchAdapter, this), binding.root)
                }
            }

            R.layout.adapter_item_global_search_article -> {
                val binding = AdapterItemGlobalSearchArticleBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                ItemTextViewHolder(binding).apply {
                    ViewUtils.setClickListener(AppClickDispatcher(19, this@GlobalSearchAdapter, this), binding.root)
                }
            }

            R.layout.adapter_item_global_search_file -> {
                val binding = GlobalSearchFileBinding.inflate(
                    inflater,
                    parent,
                    false
                )

                IconViewHolder(binding, imageLoader).apply {
                    ViewUtils.setClickListener(AppClickDispatcher(21, this@GlobalSearchAdapter, this), binding.root)
                }
            }

            R.layout.adapter_item_global_search_timeline_post -> {
                val binding = GlobalSearchTimelinePostBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                MessageViewHolder(binding, imageLoader).apply {
                    ViewUtils.setClickListener(AppClickDispatcher(20, this@GlobalSearchAdapter, this), binding.root)
                }
            }

            else -> {
                val binding = AdapterItemGlobalSearchFooterBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                ShowAllViewHolder(binding, translationsRepository).apply {
                    ViewUtils.setClickListener(AdapterClickListener(this@GlobalSearchAdapter, this), binding.root)
                }
            }
        }
    }

    /** The grouped search's results as sections (count row, hits, "show all"), as searchResultsState builds them. */
    fun submitResults(resource: Resource<List<GlobalSearchGroupedUiModel>>) {
        // SwitchedFunction runs with the fragment's viewModel and the resource. Its untyped result
        // is cast to the entity list: a non-List result throws ClassCastException, and the element
        // type is not checked.
        @Suppress("UNCHECKED_CAST")
        val items = SwitchedFunction(onClickShowAll.viewModel, 29).invoke(resource) as List<GlobalSearchEntityUiModel>
        // PagingData.from wraps the finished list as one static page, and the differ compares it
        // with the shown list through diffCallback. This must run while the fragment's view
        // exists, since viewLifecycleOwner throws otherwise.
        submitData(onClickShowAll.viewLifecycleOwner.lifecycle, PagingData.from(items))
    }

    /** The newer search's state: a success carrying result entities replaces the list, other states keep it. */
    fun submitNewSearchState(state: Result) {
        // A SuccessResult whose data is [a SearchSenderEntity, a String, a FooterItem] yields
        // [sender, footer]. A non-success state, or data that is not a List, returns before
        // submitting, so the current list stays.
        val items = ((state as? SuccessResult)?.data as? List<*>)?.filterIsInstance<GlobalSearchEntityUiModel>() ?: return
        submitData(onClickShowAll.viewLifecycleOwner.lifecycle, PagingData.from(items))
    }
}
