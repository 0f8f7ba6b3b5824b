package start

import android.app.NotificationManager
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

/** A push handed to the messaging service becomes a notification whose tap opens the launcher with the push's data. */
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
}
