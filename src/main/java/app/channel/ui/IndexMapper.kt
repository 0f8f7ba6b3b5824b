package app.channel.ui

import java.util.HashMap
import app.event.types.EventTypeMap
import channel.GroupChannelMenuItem
import chat.ChannelMenuItem

/**
 * Maps the constants of one enum to their index and back; [type] selects the enum.
 */
class IndexMapper(type: Int) {
    val mapping: EventTypeMap

    /**
     * The marker is ignored; types other than 1 and 2 map to 0, the same default the init block
     * uses.
     */
    constructor(type: Int, marker: Int) : this(
        when (type) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    )

    init {
        val values = when (type) {
            1 -> {
                // Indices follow declaration order, so reordering the enum constants changes every
                // stored index.
                AbstractCommentItemBinding.values().withIndex().associateTo(HashMap()) { it.index to it.value }
            }

            2 -> {
                ChannelMenuItem.values().withIndex().associateTo(HashMap()) { it.index to it.value }
            }

            else -> {
                GroupChannelMenuItem.values().withIndex().associateTo(HashMap()) { it.index to it.value }
            }
        }

        mapping = EventTypeMap(values)
    }

    /**
     * The cast only succeeds when this mapper was built for type 1.
     */
    fun getItemType(index: Int): AbstractCommentItemBinding {
        return mapping.valueAt(index) as? AbstractCommentItemBinding ?: throw IllegalArgumentException("Unknown view type $index")
    }

    /** The menu item under [index] of a mapper built for type 2; an unknown index throws IllegalArgumentException. */
    fun fromId(index: Int): ChannelMenuItem {
        return mapping.valueAt(index) as? ChannelMenuItem ?: throw IllegalArgumentException("Unknown menu item $index")
    }

    /** The menu item under [index] of a mapper built for type 0; an unknown index throws IllegalArgumentException. */
    fun fromIndex(index: Int): GroupChannelMenuItem {
        return mapping.valueAt(index) as? GroupChannelMenuItem ?: throw IllegalArgumentException("Unknown menu item $index")
    }

    fun indexOfSyncer(value: GroupChannelMenuItem): Int {
        // Fails unless the value belongs to the enum this mapper was built for.
        return mapping.keyOf(value) as Int
    }

    fun getViewType(value: AbstractCommentItemBinding): Int {
        return mapping.keyOf(value) as Int
    }

    fun indexOfHandler(value: ChannelMenuItem): Int {
        return mapping.keyOf(value) as Int
    }
}
