/*
 * Counts the rows in the notification table with a raw Room query. It then loads the notification
 * page given by that count.
 */
package app.notifications

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import app.callbacks.CallbackSwitch
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel

class TrimNotificationsContinuation(val viewModel: NotificationsViewModel) {
    suspend operator fun invoke() {
        val repository = viewModel.notificationRepository
        val dao = repository.notificationDao
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM notification", 0)
        val database = dao.database
        // Throws when called inside a suspending Room transaction.
        database.assertNotSuspendingTransaction()
        val cursor = dbQuery(database, query, false, null)
        // Example: 25 rows give page 25 / 10 = 2; no result row counts as 0 rows, giving page 0.
        val total = try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            // The cursor is closed and the pooled query released even when reading fails.
            cursor.close()
            query.release()
        }
        // Ten notifications per page.
        repository.loadNotifications(total / 10, false, CallbackSwitch(28))
    }
}
