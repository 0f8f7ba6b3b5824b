package timeline

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.content.TimelineItem
import app.content.TimelineItemWithAttachment
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The details screen's item source: the observed timeline item (loader type 1, whose query outlives
 * each run) emits the stored row and again after the row changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimelineItemObserveTest {
    @Test
    fun observedItemFollowsItsRow() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoyoMemoryDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
        val repository = db.timelineItemRepository()
        repository.insertTimelineItem(TimelineItem().copy(id = "t1", timelineSenderId = "s1", data = TimelineData(message = "m"), commentCount = 1))
        val seen = mutableListOf<TimelineItemWithAttachment?>()
        repository.observeTimelineItem("t1").observeForever { seen += it }
        shadowOf(Looper.getMainLooper()).idle()
        repository.updateCommentCount(5, "t1")
        db.invalidationTracker.refreshVersionsSync()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 5), seen.map { it?.timelineItem?.commentCount })
        db.close()
    }
}
