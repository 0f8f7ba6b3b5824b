/*
 * Builds the first page request for a channel's message sync. It reads the channel's stored sync
 * marker through the repository, and when that marker equals the default one it reads the newest
 * local message for the channel to choose a starting update id; otherwise it starts from the
 * marker's maxLastSyncedUpdatedId. The chosen id goes to MessagesPageFetcher, which runs inside an
 * async coroutine whose Deferred is handed back to the caller. hasMore stays true only while the
 * marker is still the default, and shouldContinue allows further pages only in the ASC direction.
 */
package app.sync

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import app.content.Message
import app.content.MessagesSyncMarker
import app.content.SyncingState
import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.model.NotificationTypeParser
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext
import retrofit2.Response as ApiResponse

/**
 * The repository, API, dispatcher and channel id are passed straight to ChannelMessageSync, and
 * the methods below read messageDaoWrapper and channelId back from it.
 */
internal class ChannelMessageLoader(
    messageDaoWrapper: MessageRepository,
    coyoApiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext,
    channelId: String,
) : ChannelMessageSync(messageDaoWrapper, coyoApiInterface, dispatcher, channelId) {

    /**
     * Chooses updatedSinceId from either the marker or the newest stored message, then starts the
     * page fetch without waiting for it.
     */
    override fun fetchInitial(): Deferred<ApiResponse<ContentResponse<MessageResponse>>> {
        val messageRepository = this.messageDaoWrapper
        val channelId = this.channelId
        val channelSafely = messageRepository.getChannelSafely(channelId)
        // Without a stored sync marker, start from the newest local message
        val updatedSinceId = if (channelSafely == MessagesSyncMarker.lazyDefault.value) {
            val messageDao = messageRepository.messageDao
            // LIMIT 1 with created DESC picks the newest message by creation time, which is not
            // necessarily the one with the highest updatedId.
            val acquire = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE channelId = ? ORDER BY created DESC LIMIT 1", 1)
            if (channelId == null) acquire.bindNull(1) else acquire.bindString(1, channelId)
            val roomDatabase = messageDao.database
            // Room rejects this read on the main thread unless the database allows main-thread
            // queries, so fetchInitial must be called from a background context.
            roomDatabase.assertNotMainThread()
            val query = dbQuery(roomDatabase, acquire, false, null)
            val newestMessage = try {
                // Each lookup throws if the message table lacks that column, and
                // SyncingState.valueOf below throws if a stored state name is not an enum
                // constant.
                val columnIndexOrThrow = getColumnIndexOrThrow(query, "id")
                val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "serverId")
                val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "channelId")
                val columnIndexOrThrow4 = getColumnIndexOrThrow(query, "message")
                val columnIndexOrThrow5 = getColumnIndexOrThrow(query, "notificationType")
                val columnIndexOrThrow6 = getColumnIndexOrThrow(query, "notificationArg1")
                val columnIndexOrThrow7 = getColumnIndexOrThrow(query, "notificationArg2")
                val columnIndexOrThrow8 = getColumnIndexOrThrow(query, "created")
                val columnIndexOrThrow9 = getColumnIndexOrThrow(query, "contact")
                val columnIndexOrThrow10 = getColumnIndexOrThrow(query, "updatedId")
                val columnIndexOrThrow11 = getColumnIndexOrThrow(query, "syncingState")
                val columnIndexOrThrow12 = getColumnIndexOrThrow(query, "hasAttachments")
                val columnIndexOrThrow13 = getColumnIndexOrThrow(query, "deleted")
                // An empty result leaves newestMessage null and the marker's own updatedId is used
                // instead.
                if (query.moveToFirst()) Message(
                    id = query.getString(columnIndexOrThrow),
                    serverId = if (query.isNull(columnIndexOrThrow2)) null else query.getString(columnIndexOrThrow2),
                    channelId = query.getString(columnIndexOrThrow3),
                    message = if (query.isNull(columnIndexOrThrow4)) null else query.getString(columnIndexOrThrow4),
                    notificationType = (if (query.isNull(columnIndexOrThrow5)) null else query.getString(columnIndexOrThrow5))?.let { notificationType ->
                        NotificationTypeParser.parse(notificationType)
                    },
                    notificationArg1 = if (query.isNull(columnIndexOrThrow6)) null else query.getString(columnIndexOrThrow6),
                    notificationArg2 = if (query.isNull(columnIndexOrThrow7)) null else query.getString(columnIndexOrThrow7),
                    created = query.getLong(columnIndexOrThrow8),
                    contact = if (query.isNull(columnIndexOrThrow9)) null else query.getString(columnIndexOrThrow9),
                    updatedId = query.getLong(columnIndexOrThrow10),
                    syncingState = SyncingState.valueOf(query.getString(columnIndexOrThrow11)),
                    hasAttachments = (if (query.isNull(columnIndexOrThrow12)) null else query.getInt(columnIndexOrThrow12))?.let { i3 -> i3 != 0 },
                    deleted = query.getInt(columnIndexOrThrow13) != 0,
                ) else null
            } finally {
                // Closing the cursor and releasing the statement sit in finally, so both happen
                // even when building the Message throws.
                query.close()
                acquire.release()
            }
            // The start goes back 200 update ids from the newest stored message: an updatedId of
            // 1500 gives 1300, and 50 gives -150, since nothing clamps the result.
            if (newestMessage != null) newestMessage.updatedId - 200 else channelSafely.maxLastSyncedUpdatedId
        } else channelSafely.maxLastSyncedUpdatedId
        // async runs in this object's own coroutine scope, so the page fetch happens there and the
        // caller must await the Deferred to get the response.
        return async { MessagesPageFetcher(this@ChannelMessageLoader, updatedSinceId).fetchPage() }
    }

    /**
     * True only while no sync marker other than the default has been stored for the channel.
     */
    override fun hasMore(): Boolean {
        val channelSafely = messageDaoWrapper.getChannelSafely(channelId)
        return channelSafely == MessagesSyncMarker.lazyDefault.value
    }

    /**
     * This loader is always enabled.
     */
    override fun isEnabled(): Boolean = true

    /**
     * This loader only continues while the direction is ASC (forward).
     */
    override fun shouldContinue(status: SortDirection?): Boolean = status == SortDirection.ASC
}
