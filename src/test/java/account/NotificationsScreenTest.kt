package account

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.notifications.NotificationsActivity
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import kotlinx.coroutines.runBlocking
import news.await
import news.rows
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppClient
import start.SignedInApp

/** The notifications screen, opened as the feeds tab's menu opens it: the user's notifications from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class NotificationsScreenTest {
    private val app get() = SignedInApp.get()

    @After
    fun stop() = app.close()

    @Test
    fun aCommentOnTheUsersPostIsListed() {
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        val ada = AppClient(app.server, SignedInApp.LOGIN).apply { signIn(SignedInApp.PASSWORD) }.api
        val bobApi = AppClient(app.server, "bob@tenant.test").apply { signIn("hunter2") }.api
        runBlocking {
            val post = ada.createTimelineItem(CreateTimelinePostRequest(app.user.id, TimelineMessageData("Team lunch"),
                emptyList(), type = "post")).body()!!
            bobApi.postComment("*", PostCommentRequest(bob.id, "Count me in", post.id, "timeline-item"))
        }
        app.deviceServices()
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java, Intent(app, NotificationsActivity::class.java)).setup().get()
        val list = await({ screen.findViewById<RecyclerView>(R.id.notificationsFragmentRecyclerView) }) { it != null }!!
        val shown = rows(list) { rows -> rows.any { "Count me in" in it } }
        assertTrue(shown.toString(), shown.any { "Count me in" in it })
    }
}
