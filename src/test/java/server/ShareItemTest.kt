package server

import android.app.Application
import app.api.NotificationError
import app.api.PayloadEvent
import app.feed.ApiHolder
import app.feed.share
import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import com.quaranix.messenger.android.io.model.send.ShareRequestItemMessage
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.CompanyServer

/** Sharing a timeline item (the share screen's ShareItemFlow): sent as the signed-in user's share. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareItemTest {
    private val server = CompanyServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aShareGoesOutAsTheUsersWithItsMessage() = runBlocking {
        val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val bob = server.addUser("bob@tenant.test", "s3cret", "Bob", "Stone")
        val app = AppClient(server).apply { storage.userId = ada.id; signIn("s3cret") }
        app.awaitSession()

        val events = ApiHolder(app.api).share("Worth a read", ada.id, "item-1", listOf(bob.id), "timeline-item").toList()

        assertTrue(events.last() is PayloadEvent)
        assertEquals(listOf(ShareItemRequest(ada.id, "item-1", listOf(bob.id), ShareRequestItemMessage("Worth a read"))),
            server.shares["timeline-item"])
    }

    @Test
    fun aRefusedShareEndsInAnError() = runBlocking {
        val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val bob = server.addUser("bob@tenant.test", "s3cret", "Bob", "Stone")
        val app = AppClient(server).apply { storage.userId = ada.id; signIn("s3cret") }
        app.awaitSession()

        val events = ApiHolder(app.api).share("Not mine", bob.id, "item-1", listOf(ada.id), "timeline-item").toList()

        assertTrue(events.last() is NotificationError)
        assertEquals(null, server.shares["timeline-item"])
    }
}
