/*
 * Pages community items into a RecyclerView. onCreateViewHolder inflates an ItemCommunityBinding,
 * wraps it in a CommunityViewHolder and wires six click targets to CommunityClickListener with
 * action codes 0 to 5. onBindViewHolder hands each item to its holder. Rows are diffed by the
 * shared BookmarkBase callback and carry stable ids derived from the community id. Each row's
 * binding uses the fragment passed in as its lifecycle owner.
 */
package app.communities.ui

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.InvalidationTracker
import app.api.TranslationsRepository
import app.bookmark.BookmarkBase
import app.core.BindableViewHolderAdapter
import app.databinding.ItemCommunityBinding
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.views.ViewUtils
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import image.loader.ContactImageLoader

/**
 * In the primary constructor, both the lifecycle owner and the click handler are the list
 * fragment; CommunitiesListProvider calls this form.
 */
class CommunitiesListAdapter(
    lifecycleOwner: CommunitiesListFragment,
    itemClickedHandler: CommunitiesListFragment,
    private val imageLoader: ContactImageLoader,
    private val communityLocalType: CommunityLocalType,
    private val translationsRepository: TranslationsRepository) : BindableViewHolderAdapter<ListItem, ViewHolder>(diffCallback, lifecycleOwner) {

    /** The list screen's form: the fragment is owner, handler and source of the list's local type. */
    constructor(imageLoader: ContactImageLoader, translationsRepository: TranslationsRepository, actionListener: CommunitiesListFragment,
        invalidationTracker: InvalidationTracker) : this(actionListener, actionListener, imageLoader, actionListener.viewModel.localType, translationsRepository)

    private val lifecycleOwner: LifecycleOwner = lifecycleOwner
    /**
     * Public and exposed as a plain field so code that holds this adapter can reach the handler;
     * the click listeners built below are given the adapter.
     */
    @JvmField
    val itemClickedHandler: CommunityActionListener = itemClickedHandler

    init {
        // Stable ids keep a row's views tied to the same community across list updates, so
        // getItemId must return the same id for the same community.
        setHasStableIds(true)
    }

    /**
     * Uses the hash of the community id, so equal ids always map to the same Long. An unloaded
     * row, or a community without an id, maps to 0.
     */
    override fun getItemId(position: Int): Long {
        val id = (getItem(position) as CommunityItem?)?.community?.id
        return id?.hashCode()?.toLong() ?: 0L
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast holds. The item must be loaded,
        // because the non-null cast to ListItem does not accept a null placeholder.
        holder as ContactViewHolder
        val item = getItem(position) as ListItem
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCommunityBinding.inflate(inflater, parent, false)
        // Without a lifecycle owner, LiveData used in the item layout's binding expressions would
        // not update the row.
        binding.lifecycleOwner = lifecycleOwner
        val result = CommunityViewHolder(binding, imageLoader, communityLocalType, translationsRepository)
        // The root takes action 0 and each button its own code, from menu 1 to like 5. Every
        // listener gets the holder and this adapter.
        ViewUtils.setClickListener(CommunityClickListener(result, this, 0), binding.root)
        binding.menuButton.setOnClickListener(CommunityClickListener(result, this, 1))
        binding.pinButton.setOnClickListener(CommunityClickListener(result, this, 2))
        binding.joinButton.setOnClickListener(CommunityClickListener(result, this, 3))
        binding.shareButton.setOnClickListener(CommunityClickListener(result, this, 4))
        binding.likeButton.setOnClickListener(CommunityClickListener(result, this, 5))
        return result
    }

    /** Drops the community's row: the list reloads from the store, which no longer holds it under this list's type. */
    fun removeCommunity(communityId: String) = currentList?.dataSource?.invalidate()

    companion object {
        // Kept in the companion because the superclass constructor needs it before the instance
        // exists; one instance serves every adapter.
        private val diffCallback = BookmarkBase()
    }

}
