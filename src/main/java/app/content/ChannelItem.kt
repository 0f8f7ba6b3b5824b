package app.content

import app.channellist.ChannelItemContent
import app.ui.state.ListItem

/**
 * A row of the channel list. Its title is the channel id: the row's id, its selection key and the
 * key of the channel's draft.
 */
data class ChannelItem(val channel: ChannelItemContent) : ListItem() {
    val title: String
        get() = channel.channelItemChannel.id

    override fun getId(): Any = title

    /** The channel's type and name (the share screen's draft carries them). */
    val type get() = channel.channelItemChannel.type
    val displayName get() = channel.channelItemChannel.name
}
