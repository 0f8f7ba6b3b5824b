package sync

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import push.NotificationFactory
import server.AppClient
import start.SignedInApp

/** A push notification's tap: the launcher reads the push's data and opens what it is about (a new chat message: its channel). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class PushDispatchTest {
    private val app get() = SignedInApp.get()

    @After
    fun stop() = app.close()

    @Test
    fun aChatMessagePushOpensItsChannel() {
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        val channel = AppClient(app.server, "bob@tenant.test").apply { signIn("hunter2") }.api
            .createChannel(CreateChannelRequest(bob.id, null, ChannelType.SINGLE, listOf(app.user.id))).blockingGet().body()!!.id
        // the push's data as the notification hands it to the launcher
        val push = RemoteMessage.Builder("push").setData(mapOf("eventType" to "chat-message-created",
            "target" to """{"name":"message-channel","params":{"id":"$channel"}}""")).build()
        val tap = shadowOf(NotificationFactory.buildPendingIntent(app, 1, MainActivity::class.java, push)).savedIntent
        app.deviceServices()

        Robolectric.buildActivity(MainActivity::class.java, tap).setup()

        val opened = ArrayList<Intent>()
        val until = System.currentTimeMillis() + 30_000
        while (opened.none { it.component?.className == SingleChannelActivity::class.java.name } && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            shadowOf(app).nextStartedActivity?.let { opened += it } ?: Thread.sleep(20)
        }
        assertEquals(channel, opened.last().getStringExtra("channelId"))
    }
}
