/*
 * Feeds PageItems to the recycler list, creating PageViewHolders that share one image loader,
 * action callback and translations repository. Item clicks go to pageItemClickedHandler, while
 * follow-button taps go through the holder's onActionClickPage. Item identity and change detection
 * rest on the page id and data class equality.
 */
package app.pages.model

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.TranslationsRepository
import app.core.BindableViewHolderAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import app.ui.state.ContactViewHolder
import app.databinding.PageItemBinding
import image.loader.ContactImageLoader

class PageListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val pageItemClickedHandler: PageCallback,
    private val imageLoader: ContactImageLoader,
    private val onActionClickPage: PageCallback,
    private val translationsRepository: TranslationsRepository
) : BindableViewHolderAdapter<PageItem, RecyclerViewHolder>(diffCallback, lifecycleOwner) {

    init {
        // Stable ids let the recycler keep views and animations tied to pages across list updates.
        setHasStableIds(true)
    }

    /**
     * The item id is the page id's hashCode widened to Long; a missing item yields 0.
     */
    override fun getItemId(position: Int) = getItem(position)?.page?.id?.hashCode()?.toLong() ?: 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = PageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Gives the binding a lifecycle owner so the LiveData bound in PageViewHolder updates the
        // row.
        binding.lifecycleOwner = lifecycleOwner
        val holder = PageViewHolder(
            binding,
            imageLoader,
            onActionClickPage,
            translationsRepository
        )
        bindClickWhenResumed(holder) {
            // The item is read when the click happens, so a recycled holder reports the page it
            // currently shows.
            holder.item?.let { pageItemClickedHandler.onPage(it.page) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val feedItemHolder = holder as ContactViewHolder
        feedItemHolder.bind(getItem(position))
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PageItem>() {
            // Two items count as the same row when their page ids match.
            override fun areItemsTheSame(oldItem: PageItem, newItem: PageItem) = oldItem.page.id == newItem.page.id
            // Contents are compared with data class equality, which compares the wrapped Page
            // objects.
            override fun areContentsTheSame(oldItem: PageItem, newItem: PageItem) = oldItem == newItem
        }
    }
}
