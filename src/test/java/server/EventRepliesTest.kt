package server

import android.app.Application
import app.api.TranslationsRepository
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.event.EventRepository2
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import standin.CompanyServer

/** The dashboard's events (EventRepository2): an invitation stays pending until it is answered, then it is attended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventRepliesTest {
    private val server = CompanyServer().start()

    @get:Rule
    val memory = InMemoryDb(CoyoMemoryDatabase::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun anAcceptedInvitationMovesFromPendingToAttending() = runBlocking {
        val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val bob = server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        server.addEvent("Summer party", "2999-07-01T18:00:00", "2999-07-01T23:00:00", bob.id, listOf(ada.id, bob.id))
        server.addEvent("Last summer", "2000-07-01T18:00:00", "2000-07-01T23:00:00", bob.id, listOf(ada.id)) // over
        val app = AppClient(server).apply { signIn("s3cret") }
        val errors = mutableListOf<Throwable>()
        // statusLabel's texts only: not read here
        val texts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TranslationsRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException() } as TranslationsRepository
        val events = EventRepository2(app.api, memory.db, texts,
            ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) { errors += throwable } }))

        val pending = events.loadPendingEvents()
        assertEquals(listOf("Summer party"), pending.map { it.name })
        assertEquals(emptyList<String>(), events.loadAttendingEvents().map { it.name })
        val accepted = events.updateEventStatus(pending.single(), EventStatus.ATTENDING)!!
        assertEquals(EventStatus.ATTENDING to 1, accepted.status to accepted.attendingCount)
        // the reloaded event is kept in the memory database
        assertEquals(EventStatus.ATTENDING, memory.db.eventDao().getEventByIdOrSlug(accepted.id, null)?.status)
        assertEquals(listOf("Summer party"), events.loadAttendingEvents().map { it.name })
        assertEquals(emptyList<String>(), events.loadPendingEvents().map { it.name })
        assertEquals(emptyList<Throwable>(), errors)
    }
}
