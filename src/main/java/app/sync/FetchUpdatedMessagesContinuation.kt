package app.sync

import app.content.MessagesSyncMarker

/**
 * Fetches the 200 most recently updated messages of the channel.
 *
 * - If [marker] is the default sync marker, no id bound is passed.
 * - Otherwise, [MessagesSyncMarker.minLastSyncedUpdatedId] bounds the query.
 */
internal class FetchUpdatedMessagesContinuation(
    private val repository: ChannelMessageSync,
    private val marker: MessagesSyncMarker
) {
    suspend operator fun invoke() =
        if (marker == MessagesSyncMarker.lazyDefault.value) {
            repository.coyoApiInterface.getMessages(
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
            repository.coyoApiInterface.getMessages(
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
