/*
 * Shows search results, pages and communities mixed, in one list diffed by BookmarkBase. Each
 * entry is a SearchableItem. getItemViewType maps pages to 0 and communities to 1.
 * onCreateViewHolder builds the matching holder and attaches a row click listener
 * (ActionClickListener kind 2 or 3) that receives the holder and this adapter. The SearchFragment
 * passed in serves as the lifecycle owner and as both click callbacks.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.BookmarkBase
import app.communities.ui.CommunityCallback
import app.core.BindableViewHolderAdapter
import app.onboard.ActionClickListener
import app.pages.model.PageCallback
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.views.ViewUtils
import app.databinding.SearchResultBinding
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import image.loader.ContactImageLoader

class SearchResultsAdapter(
    lifecycleOwner: SearchFragment,
    val imageLoader: ContactImageLoader,
    pageItemClickedHandler: SearchFragment,
    communityItemClickedHandler: SearchFragment

) : BindableViewHolderAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK, lifecycleOwner) {

    /**
     * The same fragment is exposed under two callback types, so listeners can reach the page or
     * the community handler.
     */
    val pageClickHandler: PageCallback = pageItemClickedHandler
    val communityClickHandler: CommunityCallback = communityItemClickedHandler

    companion object {
        private val DIFF_CALLBACK = BookmarkBase()
    }

    /**
     * The stable id is the hash of the wrapped item's id. A null item or a null id hashes to 0,
     * and ids that hash alike share an item id.
     */
    override fun getItemId(position: Int) = (getItem(position) as SearchableItem?)?.item
        ?.id
        .hashCode()
        .toLong()

    /**
     * Example: a Community gives 1, while a Page, a null entry or any other type gives 0 and so
     * gets a PageResultViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = (getItem(position) as SearchableItem?)?.item
        return if (item is Page) {
            0
        } else if (item is Community) {
            1
        } else {
            // other items use the page layout
            0
        }
    }

    /**
     * Every holder created below extends ContactViewHolder, so this cast holds, and each holder's
     * bind casts the item to its own type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContactViewHolder).bind(getItem(position) as ListItem?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both holder kinds inflate the same SearchResultBinding layout and differ only in holder
        // class and click kind.
        val binding = SearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Any view type other than 0 gets a community holder.
        return if (viewType == 0) {
            val pageViewHolder = PageResultViewHolder(binding, imageLoader)
            ViewUtils.setClickListener(
                ActionClickListener(2, pageViewHolder, this), pageViewHolder.rowView)
            pageViewHolder

        } else {
            val communityResultViewHolder = CommunityResultViewHolder(binding, imageLoader)
            ViewUtils.setClickListener(ActionClickListener(
                3, communityResultViewHolder, this), communityResultViewHolder.rowView)
            communityResultViewHolder
        }
    }

}
