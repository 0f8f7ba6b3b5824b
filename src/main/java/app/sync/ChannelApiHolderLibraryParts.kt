package app.sync

import app.content.Channel

/**
 * Moved verbatim out of ChannelApiHolder.parseItems: another version's channel model (isMuted, isNew, syncTime,
 * GuardTime, isFavorite, channelType, latestUpdate, displayName exist nowhere); no app file calls it.
 */
abstract class ChannelApiHolderLibraryParts {
    fun flagAndSort(content: List<Channel>, channels: List<Channel>): List<Channel> {
        val items = mutableListOf<Channel>()
            // Unmuted channels are flagged new and stamped with the sync time in place. Those same
            // objects are then saved below.
            items.addAll(content.asSequence()
                .filter { !it.isMuted }
                .map {
                    it.apply {
                        isNew = true
                        syncTime = GuardTime.getSyncTime()
                    }
                }.toList()
            )
        // Drops favourites and anything equal to an entry in items. Sorts by sync time (newest
        // first), then channel type ascending, then latest update and display name descending.
        return channels.asSequence()
            .filter { !it.isFavorite }
            .filter { !items.containsAll(listOf(it)) }
            .toList()
            .sortedWith(compareByDescending<Channel> { it.syncTime }
                .thenBy { it.channelType }
                .thenByDescending { it.latestUpdate }
                .thenByDescending { it.displayName })
    }
}
