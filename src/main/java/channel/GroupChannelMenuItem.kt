package channel

/**
 * Options menu of the group channel screen. A menu item's id is the entry's position + 1, so ids
 * stay clear of android.R.id.home; [optionsItemIndexMapper] turns an id back into its entry.
 */
enum class GroupChannelMenuItem {
    MESSENGER_CHANNEL_DETAILS,
    SHOW_ATTACHMENTS,
    MUTE_CHANNEL,
    UNMUTE_CHANNEL,
    PIN_CHANNEL,
    UNPIN_CHANNEL,
    ARCHIVE_CHANNEL;

    class IndexMapper {
        /** Throws IllegalArgumentException for an id that is not one of these items. */
        fun fromIndex(id: Int): GroupChannelMenuItem =
            entries.getOrNull(id - 1) ?: throw IllegalArgumentException("Unknown group channel menu item id $id")
    }

    companion object {
        val optionsItemIndexMapper = IndexMapper()

        fun toIndex(item: GroupChannelMenuItem): Int = item.ordinal + 1
    }
}
