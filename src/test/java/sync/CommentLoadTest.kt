package sync

import android.app.Application
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import app.content.actions.FeatureManager
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.feed.CommentRepository
import app.persistence.dao.ChannelCursorReader
import app.timeline.CommentAttachmentSender
import app.widget.TranslationRepositoryImpl
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import server.AppClient
import standin.CompanyServer

/** CommentRepository.loadComments: a post's comments come from the server into the comment and sender tables, and the comments screen pages them back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentLoadTest {
    private val server = CompanyServer().start()

    @get:Rule
    val memory = InMemoryDb(CoyoMemoryDatabase::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun aPostsCommentsAreLoadedAndStored() = runBlocking {
        val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val bob = server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        val app = AppClient(server).apply { signIn("s3cret") }
        val post = app.api.createTimelineItem(CreateTimelinePostRequest(ada.id, TimelineMessageData("Hi all"),
            listOf(ada.id), type = "post")).body()!!
        val bobApp = AppClient(server, "bob@tenant.test").apply { signIn("hunter2") }
        bobApp.api.postComment("*", PostCommentRequest(bob.id, "Welcome!", post.id, "timeline-item"))
        val thrown = mutableListOf<Throwable>()
        val errors = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) { thrown += throwable } })
        val repository = CommentRepository(app.api, memory.db.commentDaoImpl(), errors, app.storage,
            TranslationRepositoryImpl(app.api, app.storage), FeatureManager(app.storage))

        val loaded = repository.loadComments(TargetTypeEnum.TIMELINE_ITEM, ada.id, listOf(post.id))
        shadowOf(Looper.getMainLooper()).idle()
        thrown.firstOrNull()?.let { throw it }
        assertEquals(true, loaded.isSuccessful)
        val stored = memory.db.openHelper.readableDatabase.query(
            "SELECT message, displayName FROM comment JOIN sender ON sender.id = comment.senderId WHERE targetId = ?",
            arrayOf(post.id)).use { it.moveToFirst(); it.getString(0) to it.getString(1) }
        assertEquals("Welcome!" to "Bob Lee", stored)
        // The comments screen's paged read of the same rows (ChannelCursorReader kind 2 reads them by column name).
        val row = (memory.db.commentDaoImpl().getCommentsByTargetIdFlow(post.id, TargetTypeEnum.TIMELINE_ITEM).create()
            as ChannelCursorReader).loadRange(0, 20).single() as CommentAttachmentSender
        assertEquals("Welcome!" to "Bob Lee", row.comment.message to row.sender?.displayName)
    }
}
