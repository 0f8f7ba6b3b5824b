package app.sync

import androidx.lifecycle.p1_2
import app.content.Message as Message2
import app.content.MessagesSyncMarker
import app.content.SyncingState
import client.connect.RoomSqlFactory
import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.NotificationTypeParser
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

class ChannelMessageLoader(
    private val messageDaoWrapper: MessageRepository,
    private val coyoApiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext,
    val channelId: String,
) : ChannelMessageSync(messageDaoWrapper, coyoApiInterface, dispatcher, channelId) {

    override fun fetchInitial(): Deferred<MessagesSyncMarker?> {
        val p = this.messageDaoWrapper
        val channelId = this.channelId
        val channelSafely = p.getChannelSafely(channelId)
        // Without a stored sync marker, start from the newest local message
        val p2 = if (channelSafely == RoomSqlFactory.defaultSyncMarker()) {
            val messageDao = p.messageDao
            // Only the newest message by creation time is needed, hence LIMIT 1.
            val acquire = RoomSqlFactory.acquire(1, "SELECT * FROM message WHERE channelId = ? ORDER BY created DESC LIMIT 1")
            // Binds SQL NULL when channelId is null, which matches no row under "=", so the query
            // returns nothing.
            if (channelId == null) acquire.a0(1) else acquire.n(1, channelId)
            val roomDatabase = messageDao.database
            roomDatabase.b()
            val query = p1_2.I(roomDatabase, acquire, false)
            val message2 = try {
                val columnIndexOrThrow = p1_2.w(query, "id")
                val columnIndexOrThrow2 = p1_2.w(query, "serverId")
                val columnIndexOrThrow3 = p1_2.w(query, "channelId")
                val columnIndexOrThrow4 = p1_2.w(query, "message")
                val columnIndexOrThrow5 = p1_2.w(query, "notificationType")
                val columnIndexOrThrow6 = p1_2.w(query, "notificationArg1")
                val columnIndexOrThrow7 = p1_2.w(query, "notificationArg2")
                val columnIndexOrThrow8 = p1_2.w(query, "created")
                val columnIndexOrThrow9 = p1_2.w(query, "contact")
                val columnIndexOrThrow10 = p1_2.w(query, "updatedId")
                val columnIndexOrThrow11 = p1_2.w(query, "syncingState")
                val columnIndexOrThrow12 = p1_2.w(query, "hasAttachments")
                val columnIndexOrThrow13 = p1_2.w(query, "deleted")
                // An empty result leaves message2 null and the marker's own updatedId is used
                // instead.
                if (query.moveToFirst()) Message2(
                    id = if (query.isNull(columnIndexOrThrow)) null else query.getString(columnIndexOrThrow),
                    serverId = if (query.isNull(columnIndexOrThrow2)) null else query.getString(columnIndexOrThrow2),
                    channelId = if (query.isNull(columnIndexOrThrow3)) null else query.getString(columnIndexOrThrow3),
                    message = if (query.isNull(columnIndexOrThrow4)) null else query.getString(columnIndexOrThrow4),
                    notificationType = (if (query.isNull(columnIndexOrThrow5)) null else query.getString(columnIndexOrThrow5))?.let { notificationType ->
                        NotificationTypeParser.parse(notificationType)
                    },
                    notificationArg1 = if (query.isNull(columnIndexOrThrow6)) null else query.getString(columnIndexOrThrow6),
                    notificationArg2 = if (query.isNull(columnIndexOrThrow7)) null else query.getString(columnIndexOrThrow7),
                    created = query.getLong(columnIndexOrThrow8),
                    contact = if (query.isNull(columnIndexOrThrow9)) null else query.getString(columnIndexOrThrow9),
                    updatedId = query.getLong(columnIndexOrThrow10),
                    syncingState = (if (query.isNull(columnIndexOrThrow11)) null else query.getString(columnIndexOrThrow11))?.let { syncingState -> SyncingState.valueOf(syncingState) },
                    hasAttachments = (if (query.isNull(columnIndexOrThrow12)) null else query.getInt(columnIndexOrThrow12))?.let { i3 -> i3 != 0 },
                    isDeleted = query.getInt(columnIndexOrThrow13) != 0,
                ) else null
            } finally {
                // The cursor and the statement are released even if a column lookup or enum parse
                // throws.
                query.close()
                acquire.u0()
            }
            // Steps back 200 update ids from the newest local message so recent edits are fetched
            // again; for example updatedId 1000 resumes after 800.
            if (message2 != null) message2.updatedId - 200 else channelSafely.maxLastSyncedUpdatedId
        } else channelSafely.maxLastSyncedUpdatedId
        // The load runs as a coroutine; the caller awaits the result through the returned
        // Deferred.
        return async { loadMessagesAfter(p2) }
    }

    override fun hasMore(): Boolean {
        val channelSafely = messageDaoWrapper.getChannelSafely(channelId)
        // More remains only while the channel still holds the default marker; once a real marker
        // is stored this returns false.
        return channelSafely == RoomSqlFactory.defaultSyncMarker()
    }

    override fun isEnabled(): Boolean = true

    /**
     * This loader only continues while the direction is FORWARD.
     */
    override fun shouldContinue(status: ChatSettings): Boolean = status == ChatSettings.FORWARD
}
