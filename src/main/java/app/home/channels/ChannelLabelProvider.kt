package app.home.channels

import androidx.recyclerview.widget.RecyclerView

/**
 * Provides the title of the channel at a given position, read from the
 * [recyclerView]'s view holder at that position.
 */
class ChannelLabelProvider(
    private val recyclerView: RecyclerView,
) : b9.s_2() {

    override fun b(position: Int): String? {
        // The cast throws if the holder at this position is not a ChannelsViewHolder; a null
        // channel yields a null title.
        val holder = recyclerView.J(position) as ChannelsViewHolder
        return holder.channel?.getTitle()
    }
}
