package sync

import android.app.Application
import app.db.migration.MessengerJsonCodec
import app.di.WebSocketServiceConnection
import app.preferences.SharedPreferencesHolder
import app.sync.SubscriptionManager
import app.timeline.ChannelRepository
import app.timeline.MessageRepository
import com.quaranix.messenger.android.io.adapter.SocketAdapter
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.network.WebSocketService
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import server.SignedInUsers
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.provider.OkHttpConnectionProvider

/** The live socket: once open, WebSocketService subscribes the user's messaging topic and stores a message sent to him. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveSocketTest {
    @get:Rule
    val users = SignedInUsers()

    @get:Rule
    val database = InMemoryDb(CoyoDatabase::class.java)

    @Test
    fun aMessageSentToBobIsStoredFromHisSocket() = runBlocking {
        val channel = users.adaApp.api.createChannel(CreateChannelRequest(users.ada.id, null, ChannelType.SINGLE, listOf(users.bob.id)))
            .blockingGet().body()!!.id
        val context = RuntimeEnvironment.getApplication()
        val messages = MessageRepository(database.db) { UUID.randomUUID().toString() }
        // the fields the service's component injects, for what connect() and an incoming message use
        val service = WebSocketService().apply {
            sharedPrefsStorage = users.bobApp.storage
            client = StompClient(OkHttpConnectionProvider("wss://${users.server.domain}/api/ws/1/s/websocket", emptyMap(), users.bobApp.client))
            dispatcher = Executor {}.asCoroutineDispatcher() // the steps after connecting (capabilities, sync) are not run here
            mainThreadScheduler = Schedulers.trampoline()
            errorHandler = users.errors
            webSocketSubscriptionManager = SubscriptionManager(WebSocketServiceConnection(context, users.bobApp.storage))
            socketResponseAdapter = SocketAdapter(MessengerJsonCodec().moshi)
            messageDaoWrapper = messages
            channelDaoWrapper = ChannelRepository(database.db, SharedPreferencesHolder(context.getSharedPreferences("m", 0)),
                users.bobApp.storage, messages)
        }

        service.connect()
        withTimeout(30_000) { while (!users.server.subscribed(users.bob.id, "/user/topic/messaging")) delay(10) }
        users.adaApp.api.postSingleMessage(channel, SendMessageRequest("m1", SendMessageRequest.MessageData("Lunch at noon?")))

        val stored = withTimeout(30_000) {
            var row: Pair<String, String>? = null
            while (row == null) {
                delay(10)
                row = database.db.openHelper.readableDatabase.query("SELECT channelId, message FROM message").use {
                    if (it.moveToFirst()) it.getString(0) to it.getString(1) else null
                }
            }
            row
        }
        assertEquals(channel to "Lunch at noon?", stored)
    }
}
