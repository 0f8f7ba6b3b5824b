/*
 * Watches messages that have no server id yet, together with their attachments and file uploads,
 * and feeds each query result to UploadStateCollector. Room runs the query again whenever any of
 * the four listed tables changes. invoke suspends as long as the flow keeps emitting.
 */
package app.channel.ui

import handlers.PendingMessageErrorHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import operators.TransformedFlow
import app.persistence.dao.NotificationQueryTask
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.quaranix.messenger.android.feature.channel.ChannelViewModel

/**
 * Observes messages that have no server id yet and hands the results to a collector of the owner.
 */
class PendingMessageWatcher(private val owner: ChannelViewModel) {
    suspend operator fun invoke() {
        val database = owner.messageDaoWrapper.messageDao
        // The query has no bind parameters, so the argument count is 0.
        val query = RoomSQLiteQuery.acquire(
            "SELECT 0 FROM message LEFT JOIN message_attachment ON (message.id = message_attachment.messageId) LEFT JOIN attachment ON (message_attachment.attachmentId = attachment.id) LEFT JOIN file_upload ON (file_upload.serverUid = attachment.serverId) WHERE message.serverId IS NULL",
            0
        )

        val tables = arrayOf("message", "message_attachment", "attachment", "file_upload")
        val flow = CoroutinesRoom.createFlow(database.database, false, tables, NotificationQueryTask(database, query, 4))
        // catch sits upstream of retryWhen, so retryWhen sees only failures that get past catch or
        // come from onStart.
        TransformedFlow(flow, 18)
            .catch(PendingMessageErrorHandler(owner, 1))
            .onStart(PendingMessageStart(2))
            .retryWhen(PendingMessageRetry(4))
            .collect(UploadStateCollector(owner))
    }
}
