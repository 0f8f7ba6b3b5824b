package persistence

import android.app.Application
import app.content.Notification2
import app.persistence.dao.ChannelCursorReader
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notifications list: NotificationDao stores server pages, its paged query reads rows through ChannelCursorReader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationListTest {
    @get:Rule
    val memory = InMemoryDb(CoyoMemoryDatabase::class.java)
    private val db get() = memory.db

    private fun notification(id: String, created: Long) =
        Notification2(id, null, "key", null, null, false, false, created, null, "new-comment", "t$id", null)

    private fun rows() = (db.notificationDao().getNotifications().create() as ChannelCursorReader).loadRange(0, 10)
        .map { it as Notification2 }

    @Test
    fun pagesAreStoredNewestFirstAndMarkedSeenAndClicked() {
        val dao = db.notificationDao()
        dao.removeMissingItems(listOf(notification("n3", 300), notification("n2", 200), notification("gone", 150)))
        // The next page overlaps the first one's span: a row within it that the server no longer sends goes.
        dao.removeMissingItems(listOf(notification("n2", 200), notification("n1", 100)))
        assertEquals(listOf("n3", "n2", "n1"), rows().map { it.id })
        dao.markAllAsSeen()
        assertTrue(rows().all { it.seen && !it.clicked })
        dao.markAllAsClicked()
        assertTrue(rows().all { it.clicked })
        dao.deleteAll()
        assertTrue(rows().isEmpty())
    }
}
