package apps

import android.app.Application
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import app.content.Event
import app.event.EventRemoteMediator
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import persistence.InMemoryDb
import server.AppClient
import standin.CompanyServer

/** The event list's pages (EventRemoteMediator): each page of a reply status goes into the memory database with the next page's key, until the last. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventPagesTest {
    private val server = CompanyServer().start()

    @get:Rule
    val memory = InMemoryDb(CoyoMemoryDatabase::class.java)

    @After
    fun stop() = server.stop()

    private fun MediatorResult.ended() = (this as? MediatorResult.Success)?.endOfPaginationReached
        ?: throw (this as MediatorResult.Error).throwable

    @Test
    fun pendingInvitationsArePagedUntilTheLastPage() = runBlocking {
        val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val bob = server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        server.addEvent("Summer party", "2999-07-01T18:00:00", "2999-07-01T23:00:00", bob.id, listOf(ada.id))
        server.addEvent("Winter party", "2999-12-01T18:00:00", "2999-12-01T23:00:00", bob.id, listOf(ada.id))
        val app = AppClient(server).apply { signIn("s3cret") }
        val mediator = EventRemoteMediator(app.api, memory.db, EventStatus.PENDING)
        val keys = memory.db.eventRemoteKeysDao()
        fun stored() = memory.db.eventDao().eventsByStatus("PENDING").loadRange(0, 10).map { (it as Event).name }

        assertEquals(false, mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(1), 0)).ended())
        assertEquals(listOf("Summer party"), stored())
        assertEquals(null to 1, keys.findById("PENDING").let { it.prevPage to it.nextPage })

        val loaded = PagingSource.LoadResult.Page(memory.db.eventDao().eventsByStatus("PENDING").loadRange(0, 1).map { it as Event }, null, 1)
        assertEquals(true, mediator.load(LoadType.APPEND, PagingState(listOf(loaded), null, PagingConfig(1), 0)).ended())
        assertEquals(listOf("Summer party", "Winter party"), stored())
        assertEquals(0 to null, keys.findById("PENDING").let { it.prevPage to it.nextPage })
        // the last page was reached: a further append asks nothing
        assertEquals(true, mediator.load(LoadType.APPEND, PagingState(listOf(loaded), null, PagingConfig(1), 0)).ended())
    }
}
