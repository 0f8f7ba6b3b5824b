package sync

import app.di.WebSocketServiceConnection
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.AppClient
import standin.CompanyServer
import start.SignedInApp

/**
 * The live socket as the signed-in app starts it: a screen opens, the socket's start syncs the tenant's colleagues, subscribes
 * her messaging topic and stores a message sent to her.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveSocketTest.App::class)
class LiveSocketTest {
    /** Bob is a colleague before the app starts. */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) { server.addUser("bob@tenant.test", "hunter22", "Bob", "Lee") }
    }

    private val app = SignedInApp.get()

    @After
    fun stop() = app.close()

    private fun <T> await(what: () -> T?): T? {
        val until = System.currentTimeMillis() + 30_000
        var got = what()
        while (got == null && System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); Thread.sleep(20); got = what() }
        return got
    }

    @Test
    fun theSocketsStartSyncsColleaguesAndStoresAMessageSentToAda() {
        app.deviceServices()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        await { app.server.subscribed(app.user.id, "/user/topic/messaging").takeIf { it } }
        assertTrue((app.graph.serviceStarterProvider.get() as WebSocketServiceConnection).service!!.isConnected())
        val db = (app.graph.coyoDatabaseProvider.get() as CoyoDatabase).openHelper.readableDatabase
        val bobId = await { db.query("SELECT id FROM contact WHERE displayName = 'Bob Lee'").use { if (it.moveToFirst()) it.getString(0) else null } }!!

        val bob = AppClient(app.server, "bob@tenant.test").apply { signIn("hunter22") }
        val channel = bob.api.createChannel(CreateChannelRequest(bobId, null, ChannelType.SINGLE, listOf(app.user.id))).blockingGet().body()!!.id
        runBlocking { bob.api.postSingleMessage(channel, SendMessageRequest("m1", SendMessageRequest.MessageData("Lunch at noon?"))) }
        assertEquals(channel to "Lunch at noon?", await {
            db.query("SELECT channelId, message FROM message").use { if (it.moveToFirst()) it.getString(0) to it.getString(1) else null }
        })
    }
}
