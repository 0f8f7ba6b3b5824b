/*
 * Displays global search results in a RecyclerView, choosing one row layout per kind of result.
 * getItemViewType maps each model in items to a layout resource id, onCreateViewHolder inflates
 * the matching binding and wraps it in a view holder, and onBindViewHolder hands the model to that
 * holder through the UiModelViewHolder interface. Header and footer rows get the parent's
 * lifecycle owner and the translations repository, while sender, event, file and timeline post
 * rows get the image loader. Every row except the header gets a click listener built from both
 * this adapter and its holder.
 */
package app.globalsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.TranslationsRepository
import app.databinding.AdapterItemGlobalSearchArticleBinding
import app.databinding.AdapterItemGlobalSearchEventBinding
import app.databinding.GlobalSearchFileBinding as AdapterItemGlobalSearchFileBinding
import app.databinding.AdapterItemGlobalSearchFooterBinding
import app.databinding.GlobalSearchHeaderBinding as AdapterItemGlobalSearchHeaderBinding
import app.databinding.AdapterItemGlobalSearchSenderBinding
import app.databinding.GlobalSearchTimelinePostBinding as AdapterItemGlobalSearchTimelinePostBinding
import app.search.adapter.CountViewHolder
import app.search.adapter.IconViewHolder
import app.search.adapter.ImageItemViewHolder
import app.search.adapter.ImageTextViewHolder
import app.search.adapter.ItemTextViewHolder
import app.search.adapter.MessageViewHolder
import app.search.adapter.ShowAllViewHolder
import app.search.adapter.UiModelViewHolder
import app.views.ViewUtils
import allapps.AppClickDispatcher as ClickAction
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import search.results.CountUiModel
import search.results.FooterItem
import search.results.GlobalSearchEntityUiModel
import search.results.SearchBlogArticleEntity
import search.results.SearchEventEntity
import search.results.SearchFileEntity
import search.results.SearchSenderEntity
import search.results.SearchTimelinePostEntity
import search.results.SearchWikiArticleEntity
import androidx.lifecycle.findViewTreeLifecycleOwner
import search.results.SearchType
import app.globalsearch.GlobalSearchFragment

class GlobalSearchAdapter2(
    val translationsRepository: TranslationsRepository,
    val imageLoader: ContactImageLoader,
    val onClickShowAll: GlobalSearchFragment,
    val onClickSearchResult: GlobalSearchFragment
) : Adapter<RecyclerViewHolder>() {

    /**
     * Backing list read by position in getItemViewType, onBindViewHolder and getItemCount. The
     * adapter never notifies itself, so whoever changes this list must call the matching notify
     * method afterwards, or rows will show stale data or positions past the end.
     */
    val items = arrayListOf<GlobalSearchEntityUiModel>()

    /** The search types in chip order: a chip's id (SearchType.id) is its index + 1. */
    val types = SearchType.entries

    /**
     * viewType is the layout resource id returned by getItemViewType, so each branch here must
     * match a branch there. An id that is not listed, such as the 0 returned for unknown models,
     * falls to the final branch and gets a footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.adapter_item_global_search_header -> CountViewHolder(
                AdapterItemGlobalSearchHeaderBinding.inflate(inflater, parent, false).apply {
                    // Data-bound expressions in the header layout are observed through this
                    // lifecycle owner; without it, LiveData values in the layout would not
                    // refresh.
                    lifecycleOwner = parent.findViewTreeLifecycleOwner()
                },
                translationsRepository
            )

            R.layout.adapter_item_global_search_footer -> ShowAllViewHolder(
                AdapterItemGlobalSearchFooterBinding.inflate(inflater, parent, false).apply {
                    lifecycleOwner = parent.findViewTreeLifecycleOwner()
                },
                translationsRepository
            ).apply {
                // The listener is built from both the adapter and this holder and is attached to
                // the row's root view, so the whole row responds to taps.
                ViewUtils.setClickListener(SearchClickListener(
                    this@GlobalSearchAdapter2,
                    this
                ), binding.root)
            }

            R.layout.adapter_item_global_search_sender -> ImageTextViewHolder(
                AdapterItemGlobalSearchSenderBinding.inflate(inflater, parent, false),
                imageLoader
            ).apply {
                // Each result row gets a ClickAction whose first argument differs per row kind, so
                // one dispatcher class serves the sender, event, article, file and timeline post
                // rows.
                ViewUtils.setClickListener(ClickAction(23, this@GlobalSearchAdapter2, this), binding.root)
            }

            R.layout.adapter_item_global_search_event -> ImageItemViewHolder(
                AdapterItemGlobalSearchEventBinding.inflate(inflater, parent, false),
                imageLoader
            ).apply {
                ViewUtils.setClickListener(ClickAction(24, this@GlobalSearchAdapter2, this), binding.root)
            }

            // Wiki and blog articles both arrive here, because getItemViewType maps both to this
            // layout; unlike the other result rows, this holder takes no image loader.
            R.layout.adapter_item_global_search_article -> ItemTextViewHolder(
                AdapterItemGlobalSearchArticleBinding.inflate(inflater, parent, false)
            ).apply {
                ViewUtils.setClickListener(ClickAction(25, this@GlobalSearchAdapter2, this), binding.root)
            }

            R.layout.adapter_item_global_search_file -> IconViewHolder(
                AdapterItemGlobalSearchFileBinding.inflate(inflater, parent, false),
                imageLoader
            ).apply {
                ViewUtils.setClickListener(ClickAction(27, this@GlobalSearchAdapter2, this), binding.root)
            }

            R.layout.adapter_item_global_search_timeline_post -> MessageViewHolder(
                AdapterItemGlobalSearchTimelinePostBinding.inflate(inflater, parent, false),
                imageLoader
            ).apply {
                ViewUtils.setClickListener(ClickAction(26, this@GlobalSearchAdapter2, this), binding.root)
            }

            else -> ShowAllViewHolder(
                AdapterItemGlobalSearchFooterBinding.inflate(inflater, parent, false),
                translationsRepository
            ).apply {
                ViewUtils.setClickListener(SearchClickListener(
                    this,
                    this@GlobalSearchAdapter2
                ), binding.root)
            }
        }
    }

    /**
     * Every holder created above must implement UiModelViewHolder, or this cast throws
     * ClassCastException. The holder alone decides how to render the model at this position.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val holderUi = holder as UiModelViewHolder
        holderUi.bindUiModel(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returning the layout id itself keeps view types distinct and lets onCreateViewHolder switch
     * on the same constants. If one model type ever extends another, the first matching is check
     * wins.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CountUiModel -> R.layout.adapter_item_global_search_header
            is FooterItem -> R.layout.adapter_item_global_search_footer
            is SearchSenderEntity -> R.layout.adapter_item_global_search_sender
            is SearchEventEntity -> R.layout.adapter_item_global_search_event
            is SearchWikiArticleEntity,
            is SearchBlogArticleEntity -> R.layout.adapter_item_global_search_article

            is SearchFileEntity -> R.layout.adapter_item_global_search_file
            is SearchTimelinePostEntity -> R.layout.adapter_item_global_search_timeline_post
            else -> 0
        }
    }
}
