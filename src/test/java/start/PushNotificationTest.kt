package start

import android.app.NotificationManager
import android.content.Intent
import app.content.News
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.coroutines.runBlocking
import server.AppClient
import com.google.firebase.messaging.RemoteMessage
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.io.firebase.CoyoFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push handed to the messaging service becomes a notification whose tap opens the launcher with the push's data, which routes to its target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class PushNotificationTest {
    @After
    fun stop() = SignedInApp.get().close()

    @Test
    fun aChatMessagePushPostsANotificationOpeningMainActivity() {
        val app = SignedInApp.get()
        val push = RemoteMessage.Builder("push").setData(mapOf("eventType" to "chat-message-created",
            "target" to """{"name":"message-channel","params":{"id":"c1"}}""", "badgeCount" to "3")).build()

        Robolectric.buildService(CoyoFirebaseMessagingService::class.java).create().get().onMessageReceived(push)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(3, posted.number)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("chat-message-created", tap.getStringExtra("eventType"))
    }

    @Test
    fun aNewTokenRegistersTheSignedInDevice() {
        val app = SignedInApp.get()
        Robolectric.buildService(CoyoFirebaseMessagingService::class.java).create().get().onNewToken("new-token")
        await("the stand-in holds the device's new token") { "new-token" in app.server.devices(app.user.id) }
    }

    /** The screen the launcher opens on the tap of the notification [data]'s push posts. */
    private fun tapOpens(data: Map<String, String>): Intent {
        val app = SignedInApp.get()
        app.deviceServices()
        Robolectric.buildService(CoyoFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("push").setData(data).build())
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        var next: Intent? = null
        // the launcher routes once the tenant's translations have loaded
        await("the target opens") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun tappingAChatMessagePushOpensItsChannel() = runBlocking {
        val app = SignedInApp.get()
        val bob = AppClient(app.server, "bob@tenant.test")
        val bobUser = app.server.addUser("bob@tenant.test", "hunter22", "Bob", "Lee")
        bob.signIn("hunter22")
        val channelId = bob.api.createChannel(CreateChannelRequest(bobUser.id, null, ChannelType.SINGLE, listOf(app.user.id))).blockingGet().body()!!.id
        // the channel is fetched from the server, stored, then opened
        val next = tapOpens(mapOf("eventType" to "chat-message-created", "target" to """{"name":"message-channel","params":{"id":"$channelId"}}"""))
        assertEquals(SingleChannelActivity::class.java.name, next.component!!.className)
        assertEquals(channelId, next.getStringExtra("channelId"))
    }

    @Test
    fun tappingAnArticlePushOpensTheArticle() {
        val next = tapOpens(mapOf("eventType" to "blog-article-published",
            "target" to """{"name":"blog-article","params":{"id":"a1","appId":"blog1","senderId":"s1"}}"""))
        assertEquals(BlogArticlesActivity::class.java.name, next.component!!.className)
        assertEquals(News("a1", "blog1", "s1"), next.getSerializableExtra("newsItem"))
    }

    @Test
    fun tappingANotificationPushWithoutATargetOpensHome() {
        val next = tapOpens(mapOf("eventType" to "notification-raised"))
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
    }
}
