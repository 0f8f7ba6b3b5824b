package app.attachments

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.content.ChannelMemberItem
import app.core.BindableViewHolderAdapter
import app.databinding.ChannelMemberItemBinding
import app.db.migration.SharedPrefsStorage
import app.details.ChannelDetailsActivity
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

    /**
     * Held as the base type so click handling works with any channel details screen.
     */
    val activity: BaseChannelDetailsActivity = channelDetailsActivity

    companion object {
        val DIFF_CALLBACK = ChannelMemberDiffCallback()
    }

    init {
        // Stable ids are on, so ids must stay unique per member; they come from the member id's
        // hash.
        w(true)
    }

    /**
     * Position without an item, such as a placeholder, gets id 0.
     */
    override fun d(i: Int): Long =
            (M.b(i) as ChannelMemberItem?)?.member?.id?.hashCode()?.toLong() ?: 0L

    /**
     * View type 1 for loaded items and -1 for placeholders; only type 1 gets a click listener.
     */
    override fun e(i: Int) = if ((M.b(i) as ChannelMemberItem?) != null) 1 else -1

    override fun o(holder: c9.y1_2, i: Int) {
        (holder as ContactViewHolder).bind(M.b(i) as ListItem?)
    }

    override fun p(parent: RecyclerView, i: Int): c9.y1_2 {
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
