package news

import android.content.Intent
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppClient
import start.SignedInApp

/** A comment's reply thread, opened as IntentNavigator.openSubComments opens it: the comment's replies from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class CommentThreadTest {
    @After
    fun stop() = SignedInApp.get().close()

    /** Bob's post with his comment and a reply to it; the thread screen on the comment. */
    private fun thread(): SubCommentActivity {
        val app = SignedInApp.get()
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        val bobApi = AppClient(app.server, "bob@tenant.test").apply { signIn("hunter2") }.api
        val comment = runBlocking {
            val post = bobApi.createTimelineItem(CreateTimelinePostRequest(bob.id, TimelineMessageData("Quarterly numbers"),
                emptyList(), type = "post")).body()!!
            val comment = bobApi.postComment("*", PostCommentRequest(bob.id, "Who has the slides?", post.id, "timeline-item")).body()!!
            bobApi.postComment("*", PostCommentRequest(bob.id, "Found them", comment.id, "comment"))
            comment
        }
        app.deviceServices()
        return Robolectric.buildActivity(SubCommentActivity::class.java, Intent(app, SubCommentActivity::class.java)
            .putExtra("parentComment", comment.id).putExtra("allowWritingComments", true)).setup().get()
    }

    @Test
    fun threadShowsTheRepliesFromTheServer() {
        val screen = thread()
        val shown = rows(screen.findViewById(R.id.subCommentsRecyclerView)) { rows -> rows.any { "Found them" in it } }
        assertTrue(shown.toString(), shown.any { "Found them" in it && "Bob Lee" in it })
    }
}
