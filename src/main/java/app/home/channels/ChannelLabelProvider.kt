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
        // The cast throws if the holder at this position is not a ChannelViewHolder; a null
        // channel yields a null title.
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as ChannelViewHolder
        return holder.channel?.title
    }
}
