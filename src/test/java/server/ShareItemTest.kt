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
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sharing a timeline item (the share screen's ShareItemFlow): sent as the signed-in user's share. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareItemTest {
    @get:Rule
    val users = SignedInUsers()

    @Test
    fun aShareGoesOutAsTheUsersWithItsMessage() = runBlocking {
        val (ada, bob, app) = Triple(users.ada, users.bob, users.adaApp)

        val events = ApiHolder(app.api).share("Worth a read", ada.id, "item-1", listOf(bob.id), "timeline-item").toList()

        assertTrue(events.last() is PayloadEvent)
        assertEquals(listOf(ShareItemRequest(ada.id, "item-1", listOf(bob.id), ShareRequestItemMessage("Worth a read"))),
            users.server.shares["timeline-item"])
    }

    @Test
    fun aRefusedShareEndsInAnError() = runBlocking {
        val (ada, bob, app) = Triple(users.ada, users.bob, users.adaApp)

        val events = ApiHolder(app.api).share("Not mine", bob.id, "item-1", listOf(ada.id), "timeline-item").toList()

        assertTrue(events.last() is NotificationError)
        assertEquals(null, users.server.shares["timeline-item"])
    }
}
