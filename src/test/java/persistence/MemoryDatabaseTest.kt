package persistence

import android.app.Application
import app.content.News
import app.content.TimelineItem
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's CoyoMemoryDatabase_Impl (found by Room) with the timeline repository over its DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemoryDatabaseTest {
    @get:Rule
    val memory = InMemoryDb(CoyoMemoryDatabase::class.java)
    private val db get() = memory.db

    private fun item(id: String, created: Long) =
        TimelineItem().copy(id = id, timelineSenderId = "s1", created = created, data = TimelineData(message = id), unread = true)

    @Test
    fun storedTimelineItemsAreReadUpdatedAndDeleted() = runBlocking {
        val repository = db.timelineItemRepository()
        repository.insertTimelineItem(item("t1", 1_000L))
        repository.insertTimelineItem(item("t2", 2_000L))
        repository.updateCommentCount(3, "t1")
        repository.markAsRead("t1")
        assertEquals(1, repository.updateLikeCount("t1", LikeCountResponse(4, false)))
        val stored = repository.getTimelineItem("t1")!!
        assertEquals(3, stored.timelineItem.commentCount)
        assertEquals(false, stored.timelineItem.unread)
        assertEquals("t1", stored.timelineItem.data?.message)
        assertEquals(4, repository.getLikeCount("t1")?.count)
        // One millisecond after the newest item.
        assertEquals("1970-01-01T00:00:02.001Z", repository.getLastUpdatedAt())
        repository.deleteById("t2")
        assertNull(repository.getTimelineItem("t2"))
    }

    @Test
    fun upsertOfAStoredItemUpdatesItsRow() = runBlocking {
        val repository = db.timelineItemRepository()
        repository.insertTimelineItem(item("t1", 1_000L))
        // As RefreshTimelinePostCoroutine does: the stored copy with one flag changed.
        val stored = repository.getTimelineItem("t1")!!.timelineItem
        assertFalse(stored.subscribedForNotifications)
        repository.insertTimelineItem(stored.copy(subscribedForNotifications = true))
        assertTrue(repository.getTimelineItem("t1")!!.timelineItem.subscribedForNotifications)
        db.openHelper.readableDatabase.query("SELECT count(*) FROM timelineItems").use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }

    @Test
    fun storedNewsIsReadBackByIdForTheNotificationsOpen() {
        val dao = db.newsDao()
        dao.upsert(News("a1", appId = "blog1", title = "Hello", likeCountResponse = LikeCountResponse(2, true)))
        val stored = dao.getById("a1")!!
        assertEquals("blog1", stored.appId)
        assertEquals("Hello", stored.title)
        assertEquals(2, stored.likeCountResponse?.count)
        assertNull(dao.getById("a2"))
    }
}
