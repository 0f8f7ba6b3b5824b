package news

import android.content.Intent
import android.view.View
import com.quaranix.geiger.engage.android.R
import app.content.actions.IntentNavigator
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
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
import standin.CompanyServer
import start.SignedInApp

/** A comment's reply thread, opened as IntentNavigator.openSubComments opens it: the comment's replies from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommentThreadTest.App::class)
class CommentThreadTest {
    /** A tenant whose users may like (the rows show their like button). */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) { server.userPermissions += "LIKE" }
    }

    @After
    fun stop() = SignedInApp.get().close()

    private lateinit var commentId: String
    private lateinit var replyId: String
    private lateinit var bobApi: CoyoApiInterface

    /** Bob's post with his comment (he likes it) and a reply to it; the thread screen on the comment. */
    private fun thread(): SubCommentActivity {
        val app = SignedInApp.get()
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        bobApi = AppClient(app.server, "bob@tenant.test").apply { signIn("hunter2") }.api
        val comment = runBlocking {
            val post = bobApi.createTimelineItem(CreateTimelinePostRequest(bob.id, TimelineMessageData("Quarterly numbers"),
                emptyList(), type = "post")).body()!!
            val comment = bobApi.postComment("*", PostCommentRequest(bob.id, "Who has the slides?", post.id, "timeline-item")).body()!!
            replyId = bobApi.postComment("*", PostCommentRequest(bob.id, "Found them", comment.id, "comment")).body()!!.id
            bobApi.likeItem("comment", comment.id, bob.id)
            bobApi.likeItem("comment", replyId, bob.id)
            comment
        }
        app.deviceServices()
        commentId = comment.id
        return Robolectric.buildActivity(SubCommentActivity::class.java, Intent(app, SubCommentActivity::class.java)
            .putExtra("parentComment", comment.id).putExtra("allowWritingComments", true)).setup().get()
    }

    @Test
    fun threadShowsTheRepliesFromTheServer() {
        val screen = thread()
        val shown = rows(screen.findViewById(R.id.subCommentsRecyclerView)) { rows -> rows.any { "Found them" in it } }
        assertTrue(shown.toString(), shown.any { "Found them" in it && "Bob Lee" in it })
    }

    @Test
    fun likesSheetShowsWhoLikedTheComment() {
        val screen = thread()
        // a tap on the reply's reactions counter
        (row(screen.findViewById(R.id.subCommentsRecyclerView), "Found them").findViewById<View>(R.id.reactionsCounter).parent as View).performClick()
        val sheet = await({ screen.supportFragmentManager.fragments.firstNotNullOfOrNull {
            it.childFragmentManager.findFragmentByTag("LikesDialogFragment")?.view } }) { it != null }!!
        val shown = rows(sheet.findViewById(R.id.likesListRecyclerView)) { it.isNotEmpty() }
        assertTrue(shown.toString(), shown.any { "Bob Lee" in it })
    }

    @Test
    fun likeOnAReplyReachesTheServer() {
        val screen = thread()
        row(screen.findViewById(R.id.subCommentsRecyclerView), "Found them").findViewById<View>(R.id.commentItemText).performClick()
        val ada = SignedInApp.get().prefs.userId
        val liked = await({ runBlocking { bobApi.getLikes("comment", ada, listOf(replyId)).body()!![replyId]!!.likedBySender } }) { it }
        assertTrue(liked)
    }
}
