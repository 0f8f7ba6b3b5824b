/*
 * Adapts the channel list for the share screen: ChannelsAdapter supplies the items, this subclass
 * assigns view types and builds a holder for each type, and a channel row's click goes to the
 * presenter's shareToChannelExt with that row's channel.
 */
package app.sharereceiver

import android.view.LayoutInflater
import android.view.ViewGroup
import app.content.ChannelItem
import app.databinding.ItemChannelBinding
import app.databinding.ShareAsProfilePictureItemBinding
import app.ui.state.DayRenderer
import app.home.channels.ChannelViewHolder
import app.home.channels.ChannelsAdapter
import app.notification.MessagePreviewRenderer
import app.ui.state.ContactViewHolder
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon

/**
 * [ShareAdapter] extends the [ChannelsAdapter] to add the image-share-item view-type
 */
class ShareAdapter(
    override val channelClickHandler: ShareReceiverPresenter,
    lifecycleOwner: ShareReceiverFragment,
    private val imageLoader: ContactImageLoader,
    shareReceiverViewModel: ShareReceiverViewModel,
    private val dayRenderer: DayRenderer,
    private val messageRenderer: MessagePreviewRenderer,
    private val markwon: Markwon,
) : ChannelsAdapter(channelClickHandler, lifecycleOwner, imageLoader, dayRenderer, messageRenderer, markwon) {

    /**
     * Adds no rows of its own; the count is whatever ChannelsAdapter holds.
     */
    override fun getItemCount(): Int = super.getItemCount()

    override fun getItemId(position: Int): Long {
        // The stable id is the channel id's hashCode widened to Long; a null item or null id gives
        // 0, so such rows share one id.
        val item = getItem(position) as ChannelItem?
        return item?.id?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as ChannelItem?
        return when {
            // Any present channel item maps to type 1; a null item gets -1 and falls to the else
            // branch of onCreateViewHolder.
            item != null -> 1
            else -> -1
        }
    }

    /** A channel row's click hands on the row's channel. */
    private fun bindClickWhenResumed(holder: ChannelViewHolder, block: (ChannelItem) -> Any?) =
        super.bindClickWhenResumed(holder) { holder.channel?.let(block) }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        // Any type other than 1 or 2 still gets a channel row, but with no click binding.
        return when (viewType) {
            // Channel rows get a click handler, and the private bindClickWhenResumed calls the
            // block only when the holder has a channel.
            1 -> {
                // Inflate the item-view for this holder
                val binding = ItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Create a ViewHolder instance
                ChannelViewHolder(binding, imageLoader, dayRenderer, messageRenderer, markwon, selectionTracker).apply {
                    bindClickWhenResumed(holder = this) { channelItem ->
                        channelClickHandler.shareToChannelExt(channelItem)
                    }
                }
            }
            2 -> {
                // ImageViewHolder.bind does nothing but cast the item to ChannelItem, so this
                // row's look comes entirely from its layout.
                val binding = ShareAsProfilePictureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Create a ViewHolder instance
                ImageViewHolder(binding, imageLoader).apply {
                    bindClickWhenResumed(holder = this) { }
                }
            }
            else -> {
                // Inflate the item-view for this holder
                val binding = ItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Create a ViewHolder instance
                ChannelViewHolder(binding, imageLoader, dayRenderer, messageRenderer, markwon, selectionTracker)
            }
        }
    }
}
