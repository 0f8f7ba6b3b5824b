package app.sync

import client.connect.RoomSqlFactory
import app.content.MessagesSyncMarker

/**
 * Fetches the 200 most recently updated messages of the channel.
 *
 * - If [marker] is the default sync marker, no id bound is passed.
 * - Otherwise, [MessagesSyncMarker.minLastSyncedUpdatedId] bounds the query.
 */
class FetchUpdatedMessagesContinuation(
    private val repository: ChannelMessageSync,
    private val marker: MessagesSyncMarker
) {
    suspend operator fun invoke() =
        if (marker == RoomSqlFactory.defaultMarker()) {
            repository.api.getMessages(
                repository.channelId,
                null,
                200,
                "updatedId,DESC",
                null,
                null,
                null
            )
        } else {
            // Results are sorted by updatedId descending and bounded by the smallest updatedId
            // recorded at the last sync.
            repository.api.getMessages(
                repository.channelId,
                null,
                200,
                "updatedId,DESC",
                null,
                null,
                marker.minLastSyncedUpdatedId
            )
        }
}
