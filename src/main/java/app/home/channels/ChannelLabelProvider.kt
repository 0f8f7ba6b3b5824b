package app.home.channels

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * Provides the title of the channel at a given position, read from the
 * [recyclerView]'s view holder at that position.
 */
class ChannelLabelProvider(
    private val recyclerView: RecyclerView,
) : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {

    override fun getKey(position: Int): String? {
        // A missing holder, or one that is not a ChannelViewHolder, yields a null title, as
        // does a null channel.
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? ChannelViewHolder
        return holder?.channel?.title
    }
}
