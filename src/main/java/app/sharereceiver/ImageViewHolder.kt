package app.sharereceiver

import app.content.ChannelItem
import app.databinding.ShareAsProfilePictureItemBinding
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import image.loader.ContactImageLoader

class ImageViewHolder(binding: ShareAsProfilePictureItemBinding, imageLoader: ContactImageLoader) : ContactViewHolder(binding.root) {

    /**
     * The cast throws ClassCastException for any non-channel item, so a wrong item fails at bind
     * time.
     */
    override fun bind(item: ListItem?) {
        // The layout is static; the item only has to be a channel
        item as ChannelItem
    }
}
