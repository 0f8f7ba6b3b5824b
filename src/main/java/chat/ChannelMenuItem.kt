package chat

/**
 * Options menu of the single channel screen. A menu item's id is the entry's position + 1, so ids
 * stay clear of android.R.id.home; [idMapper] turns an id back into its entry.
 */
enum class ChannelMenuItem {
    CHANNEL_DETAILS,
    VIEW_CHANNEL_MEDIA,
    MUTE_CHANNEL,
    UNMUTE_CHANNEL,
    PIN_CHANNEL,
    UNPIN_CHANNEL,
    CLOSE_CHANNEL;

    class IdMapper {
        /** Throws IllegalArgumentException for an id that is not one of these items. */
        fun fromId(id: Int): ChannelMenuItem =
            entries.getOrNull(id - 1) ?: throw IllegalArgumentException("Unknown channel menu item id $id")
    }

    companion object {
        val idMapper = IdMapper()

        operator fun get(item: ChannelMenuItem): Int = item.ordinal + 1
    }
}
