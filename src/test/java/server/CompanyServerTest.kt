package server

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.api.NotificationRepository
import app.content.Notification2
import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.persistence.dao.ChannelCursorReader
import app.di2.RetrofitProvider
import app.network.interceptors.CsrfCookieInterceptor
import app.session.SessionRepository
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.squareup.moshi.Moshi
import crash.CrashProxy
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.CompanyServer

/**
 * The app's API client (RetrofitProvider's OkHttpClient and CoyoApiInterface, plus the app's session-cookie
 * interceptor) against the company server's stand-in, reached as the domain given at sign-in: the web sign-in refuses
 * a wrong password, and a message sent in a channel comes back to the other member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyServerTest {
    private val moshi = Moshi.Builder().add(NotificationTypeAdapter()).build()
    private val server = CompanyServer("tenant.test", moshi).start()
    private val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
    private val bob = server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")

    @After
    fun stop() = server.stop()

    /** Signs in on the web sign-in page as the app's WebView does; returns the API client and the page's status. */
    private fun signIn(login: String, password: String): Pair<CoyoApiInterface, Int> {
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPrefsStorage(context.getSharedPreferences(login, Context.MODE_PRIVATE), context.resources, moshi)
        storage.domain = "tenant.test"
        val store = SessionRepository(PreferenceDataStoreFactory.create { File(context.filesDir, "$login.preferences_pb") })
        val crashProxy = object : CrashProxy {
            override fun logMessage(message: String) {}
            override fun logFailedRequest(path: String) {}
            override fun logException(throwable: Throwable) {}
        }
        val client = RetrofitProvider.createOkHttpClient(storage, moshi, crashProxy, "Engage").newBuilder()
            .addInterceptor(CsrfCookieInterceptor(storage, store, Dispatchers.IO))
            .addInterceptor(server.reroute())
            .build()
        val form = FormBody.Builder().add("username", login).add("password", password).build()
        val status = client.newCall(Request.Builder().url("https://tenant.test/f/login").post(form).build()).execute()
            .use { it.code }
        return RetrofitProvider.createApiInterface(moshi, Schedulers.trampoline(), client) to status
    }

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

        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, CoyoMemoryDatabase::class.java).allowMainThreadQueries().build()
        val storage = SharedPrefsStorage(context.getSharedPreferences("features", Context.MODE_PRIVATE), context.resources, moshi)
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
        db.close()
    }
}
