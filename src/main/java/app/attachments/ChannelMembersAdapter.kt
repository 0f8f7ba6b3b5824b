/*
 * Shows channel members in a RecyclerView with stable ids taken from each member's id. Non-null
 * items get view type 1 and a ChannelMemberViewHolder with a click listener through
 * ActionDispatcher(3, ...). Null items, such as unloaded paging slots, get type -1 and a holder
 * without that listener.
 */
package app.attachments

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.content.ChannelMemberItem
import app.core.BindableViewHolderAdapter
import app.databinding.ChannelMemberItemBinding
import app.db.migration.SharedPrefsStorage
import app.activity.GeneratedComponentActivity as ChannelDetailsActivity
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.wiki.ActionDispatcher
import app.bookmark.BookmarkBase as ChannelMemberDiffCallback
import image.loader.ContactImageLoader
import roles.UserRoleRenderer

class ChannelMembersAdapter(
        channelDetailsActivity: ChannelDetailsActivity,
        val imageLoader: ContactImageLoader,
        sharedPrefsStorage: SharedPrefsStorage,
        val userRoleRenderer: UserRoleRenderer
) : BindableViewHolderAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK, channelDetailsActivity) {

    val activity: BaseChannelDetailsActivity = channelDetailsActivity

    /** The loaded member rows (the group screen hands them to the add-participants screen). */
    val channelMembers: List<ChannelMemberItem>?
        get() = currentList?.filterIsInstance<ChannelMemberItem>()

    companion object {
        // One diff callback instance is shared by all adapters of this class.
        val DIFF_CALLBACK = ChannelMemberDiffCallback()
    }

    init {
        // Stable ids come from getItemId below.
        setHasStableIds(true)
    }

    /**
     * The id is the member id's String hashCode widened to Long; a null item, member or id gives
     * 0.
     */
    override fun getItemId(i: Int): Long =
            (getItem(i) as ChannelMemberItem?)?.member?.id?.hashCode()?.toLong() ?: 0L

    /**
     * A null item means the slot is not loaded yet, so it gets type -1.
     */
    override fun getItemViewType(i: Int) = if ((getItem(i) as ChannelMemberItem?) != null) 1 else -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as ContactViewHolder).bind(getItem(i) as ListItem?)
    }

    /**
     * Both view types inflate the same row layout; only type 1 registers the click listener, so
     * rows for unloaded slots do not respond to taps.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding =
                ChannelMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (i) {
            1 ->
                ChannelMemberViewHolder(binding, imageLoader, userRoleRenderer).apply {
                    BindableViewHolderAdapter.bindClickListener(
                            this@ChannelMembersAdapter,
                            this,
                            ActionDispatcher(3, this, this@ChannelMembersAdapter)
                    )
                }
            else -> ChannelMemberViewHolder(binding, imageLoader, userRoleRenderer)
        }
    }
}
