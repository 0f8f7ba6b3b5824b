/*
 * RecyclerView adapter for news rows. It inflates NewsItemBinding, wraps it in a
 * BlogPostViewHolder built with the image loader, the stored user id and the lifecycle owner, and
 * binds each ListItem by casting the holder to ContactViewHolder. Click listeners are attached
 * once per holder at creation and read the holder's item at click time, passing it to
 * newsItemClickedHandler.
 */
package app.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.BindableViewHolderAdapter
import app.databinding.NewsItemBinding
import app.db.migration.NewsItem
import app.db.migration.SharedPrefsStorage
import app.bookmark.BookmarkBase as ListItemDiffCallback
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.views.ViewUtils.setClickListener
import image.loader.ContactImageLoader

class NewsItemAdapter(
    lifecycleOwner: LifecycleOwner,
    val newsItemClickedHandler: SocialMarker,
    private val imageLoader: ContactImageLoader,
    private val sharedPrefsStorage: SharedPrefsStorage,
) : BindableViewHolderAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK, lifecycleOwner) {
    companion object {
        /**
         * The companion holds one diff callback instance shared by every adapter.
         */
        private val DIFF_CALLBACK = ListItemDiffCallback()
    }

    /**
     * Kept as a property because the constructor parameter is not a val and each new holder needs
     * it.
     */
    private val lifecycleOwner: LifecycleOwner = lifecycleOwner

    init {
        setHasStableIds(false)
    }

    override fun getItemId(position: Int): Long {
        // Casts the item to NewsItem and uses the hash of its news id, so ids stay in the Int
        // range; a null item, news or id gives 0.
        return (getItem(position) as NewsItem?)?.news?.id?.hashCode()?.toLong() ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContactViewHolder).bind(getItem(position) as ListItem?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = NewsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = BlogPostViewHolder(
            view,
            imageLoader,
            sharedPrefsStorage.userId,
            lifecycleOwner,
        )

        with(view) {
            root.setOnClickListener(NewsItemClickListener(viewHolder, this@NewsItemAdapter, 0))
            // Case 1 is wired to the sender layout, so a tap there reports the author instead of
            // opening the item.
            setClickListener(
                NewsItemClickListener(
                    viewHolder,
                    this@NewsItemAdapter,
                    1
                ),
                contentBinding.newsSenderLayout
            )
        }

        return viewHolder
    }
}
