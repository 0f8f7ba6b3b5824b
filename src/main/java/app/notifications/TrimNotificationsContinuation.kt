package app.notifications

import androidx.lifecycle.p1_2
import app.callbacks.CallbackSwitch
import client.connect.l_2
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel

class TrimNotificationsContinuation(val viewModel: NotificationsViewModel) {
    suspend operator fun invoke() {
        val repository = viewModel.notificationRepository
        val dao = repository.dao
        val query = l_2.T(0, "SELECT COUNT(id) FROM notification")
        val database = dao.database
        // Must run before the query on this database.
        database.b()
        val cursor = p1_2.I(database, query, false)
        // Zero rows yields a total of zero, so loading restarts at page zero.
        val total = try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            // The cursor and query are released even if reading the count throws.
            cursor.close()
            query.u0()
        }
        // Ten notifications per page.
        repository.loadNotifications(total / 10, false, CallbackSwitch(28))
    }
}
