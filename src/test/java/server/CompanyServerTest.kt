package server

import android.app.Application
import android.content.Context
import app.api.NotificationRepository
import app.content.Notification2
import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.persistence.dao.ChannelCursorReader
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import standin.CompanyServer

/**
 * The app's API client (RetrofitProvider's OkHttpClient and CoyoApiInterface, plus the app's session-cookie
 * interceptor) against the company server's stand-in, reached as the domain given at sign-in: the web sign-in refuses
 * a wrong password, and a message sent in a channel comes back to the other member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyServerTest {
    private val server = CompanyServer().start()
    private val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
    private val bob = server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")

    @After
    fun stop() = server.stop()

    @get:Rule
    val memory = InMemoryDb(CoyoMemoryDatabase::class.java)

    /** Signs in on the web sign-in page as the app's WebView does; returns the API client and the page's status. */
    private fun signIn(login: String, password: String): Pair<CoyoApiInterface, Int> =
        AppClient(server, login).let { it.api to it.signIn(password) }

    @Test
    fun aWrongPasswordIsRefusedAndAMessageSentComesBackToTheOtherMember() = runBlocking {
        val (intruder, refused) = signIn("ada@tenant.test", "guess")
        assertEquals(401, refused)
        assertEquals(401, intruder.me().code())

        val (adaApi, accepted) = signIn("ada@tenant.test", "s3cret")
        assertEquals(200, accepted)
        assertEquals(ada.id, adaApi.me().body()!!.id)
        val channel = adaApi.createChannel(CreateChannelRequest(ada.id, null, ChannelType.SINGLE, listOf(bob.id)))
            .blockingGet().body()!!
        adaApi.postSingleMessage(channel.id, SendMessageRequest("m1", SendMessageRequest.MessageData("Lunch at noon?")))

        val (bobApi, _) = signIn("bob@tenant.test", "hunter2")
        val channels = bobApi.getChannels(null, null, "lastActivity,DESC", null, null, null).body()!!.content
        assertEquals(listOf(channel.id), channels.map { it.id })
        assertEquals(1L, channels[0].members!!.single { it.contactResponse.id == bob.id }.unreadCount)
        val messages = bobApi.getMessages(channel.id, 0, 20, "created,ASC", null, null, null).body()!!.content
        assertEquals(listOf("Lunch at noon?" to ada.id), messages.map { it.messageData!!.message to it.contactResponse!!.id })
    }

    /** Notifications: a colleague's comment on Ada's post reaches her list through NotificationRepository. */
    @Test
    fun aCommentOnYourPostIsNotifiedListedAndMarkedSeen() = runBlocking {
        val (adaApi, _) = signIn("ada@tenant.test", "s3cret")
        val post = adaApi.createTimelineItem(CreateTimelinePostRequest(ada.id, TimelineMessageData("Hi all"),
            listOf(ada.id), type = "post")).body()!!
        val (bobApi, _) = signIn("bob@tenant.test", "hunter2")
        bobApi.postComment("*", PostCommentRequest(bob.id, "Welcome!", post.id, "timeline-item"))
        adaApi.postComment("*", PostCommentRequest(ada.id, "Thanks", post.id, "timeline-item"))

        val db = memory.db
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPrefsStorage(context.getSharedPreferences("features", Context.MODE_PRIVATE), context.resources,
            Moshi.Builder().build())
        val errors = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) = throw throwable })
        val repository = NotificationRepository(adaApi, db, FeatureManager(storage), errors)
        fun rows() = (db.notificationDao().getNotifications().create() as ChannelCursorReader).loadRange(0, 10)
            .map { it as Notification2 }
        assertTrue(repository.hasUnseenNotifications())
        var loaded = false
        repository.loadNotifications(0, true) { loaded = true }
        assertTrue(loaded)
        assertEquals(listOf(Triple("new-comment", post.id, false)), rows().map { Triple(it.typeName, it.targetId, it.seen) })
        repository.markAllAsSeen()
        assertFalse(repository.hasUnseenNotifications())
        assertTrue(rows().single().seen)
    }
}
