package chat

import app.channel.ui.IndexMapper

/**
 * Options menu of the single channel screen; a menu item's id is the entry's index in [idMapper].
 */
enum class ChannelMenuItem {
    CHANNEL_DETAILS,
    VIEW_CHANNEL_MEDIA,
    MUTE_CHANNEL,
    UNMUTE_CHANNEL,
    PIN_CHANNEL,
    UNPIN_CHANNEL,
    CLOSE_CHANNEL;

    companion object {
        val idMapper = IndexMapper(2)

        operator fun get(item: ChannelMenuItem): Int = idMapper.indexOfHandler(item)
    }
}
