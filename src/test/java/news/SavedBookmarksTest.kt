package news

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.persistence.data.BookmarkHeader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppClient
import start.SignedInApp

/** The saved-items screen on the signed-in app: each post saved on the server is a row; "remove from list" takes that row off, the last one leaves the empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class SavedBookmarksTest {
    @After
    fun stop() = SignedInApp.get().close()

    @Test
    fun savedPostsAreRowsAndRemoveTakesOneOff() {
        val app = SignedInApp.get()
        val api = AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api
        runBlocking {
            for (text in listOf("Lunch at noon", "Board meeting moved")) {
                val post = api.createTimelineItem(CreateTimelinePostRequest(app.user.id, TimelineMessageData(text),
                    emptyList(), type = "post")).body()!!
                api.bookmarkToTarget(BookmarkHeader(targetId = post.id, targetType = "timeline-item"))
            }
        }
        app.deviceServices()
        val screen = Robolectric.buildActivity(SavedBookmarkActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        val shown = rows(list) { it.size == 2 }
        assertTrue(shown.toString(), "Board meeting moved" in shown[0] && "Lunch at noon" in shown[1])
        // the "N items saved" line above the list
        assertEquals(app.resources.getQuantityString(R.plurals.bookmarking_amount_items_saved, 2, 2),
            await({ screen.binding.savedItemsCountLabel.text.toString() }) { it.isNotEmpty() })
        // a row's "remove from list", tapped by its label
        val remove = listOf(app.getString(R.string.bookmarking_remove_from_list))
        list.getChildAt(0).touchables.first { texts(it) == remove }.performClick()
        assertEquals(1, rows(list) { it.size == 1 }.size)
        assertEquals(app.resources.getQuantityString(R.plurals.bookmarking_amount_items_saved, 1, 1),
            await({ screen.binding.savedItemsCountLabel.text.toString() }) { it.contains("1") })
        // the last one removed: the empty state says so, and no count is left
        list.getChildAt(0).touchables.first { texts(it) == remove }.performClick()
        assertEquals(listOf(app.getString(R.string.bookmarking_no_saved_items)), await({ texts(screen.binding.emptyStateLayout) }) { it.isNotEmpty() })
        assertEquals(false, screen.binding.savedItemsCountLabel.isShown)
    }
}
