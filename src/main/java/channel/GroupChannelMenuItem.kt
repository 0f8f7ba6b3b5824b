package channel

import app.channel.ui.IndexMapper

/**
 * Options menu of the group channel screen; a menu item's id is the entry's index in
 * [optionsItemIndexMapper].
 */
enum class GroupChannelMenuItem {
    MESSENGER_CHANNEL_DETAILS,
    SHOW_ATTACHMENTS,
    MUTE_CHANNEL,
    UNMUTE_CHANNEL,
    PIN_CHANNEL,
    UNPIN_CHANNEL,
    ARCHIVE_CHANNEL;

    companion object {
        val optionsItemIndexMapper = IndexMapper(0)

        fun toIndex(item: GroupChannelMenuItem): Int = optionsItemIndexMapper.indexOfSyncer(item)
    }
}
