package account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import kotlinx.coroutines.runBlocking
import news.await
import news.rows
import news.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppClient
import standin.CompanyServer
import start.SignedInApp
import start.opened

/** The notifications screen, opened from the feeds tab's item in home's toolbar: the user's notifications from the server; a tap opens one's target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationsScreenTest.App::class)
class NotificationsScreenTest {
    /** A tenant whose users have the feeds tab with notifications and the timeline (a post's notification opens the post there). */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.userPermissions = listOf("USE_MESSAGING", "ACCESS_PERSONAL_TIMELINE", "ENGAGE_TIMELINE_ENABLED", "ACCESS_PAGES", "ACCESS_NEWS", "ACCESS_NOTIFICATIONS")
        }
    }

    private val app get() = SignedInApp.get()

    @After
    fun stop() = app.close()

    @Test
    fun aCommentOnTheUsersPostIsListedAndOpensThePost() {
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        val ada = AppClient(app.server, SignedInApp.LOGIN).apply { signIn(SignedInApp.PASSWORD) }.api
        val bobApi = AppClient(app.server, "bob@tenant.test").apply { signIn("hunter2") }.api
        val post = runBlocking {
            val post = ada.createTimelineItem(CreateTimelinePostRequest(app.user.id, TimelineMessageData("Team lunch"),
                emptyList(), type = "post")).body()!!
            bobApi.postComment("*", PostCommentRequest(bob.id, "Count me in", post.id, "timeline-item"))
            post
        }
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // the feeds tab's notifications item in home's toolbar
        await({ home.toolbarBinding.toolbar.findViewById<View>(R.id.menuItemNotifications) }) { it?.isShown == true }!!.performClick()
        val next = opened()
        assertEquals(NotificationsActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java, next).setup().get()
        val list = await({ screen.findViewById<RecyclerView>(R.id.notificationsFragmentRecyclerView) }) { it != null }!!
        val shown = rows(list) { rows -> rows.any { "Count me in" in it } }
        assertTrue(shown.toString(), shown.any { "Count me in" in it })

        // a tap on the row opens the commented post
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Count me in" in texts(it).joinToString() }.performClick()
        val opened = opened()
        assertEquals(TimelineDetailsActivity::class.java.name, opened.component?.className)
        assertEquals(post.id, opened.getStringExtra("timelineItemId"))
    }
}
