package sharedui

import android.app.Application
import app.api.LoadingEvent
import app.api.NotificationError
import app.api.PayloadEvent
import app.widget.GlobalSearchRepository
import app.widget.SearchFlowBuilder
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.results.GlobalSearchGroupedUiModel
import search.results.SearchEventEntity
import search.results.SearchType
import server.AppClient
import standin.CompanyServer

/** Global search's grouped results (SearchFlowBuilder over the Retrofit client): loading, then the groups or the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupedSearchTest {
    private val server = CompanyServer().start()

    @After
    fun stop() = server.stop()

    private fun search(app: AppClient, term: String) =
        runBlocking { flow<Any> { SearchFlowBuilder(GlobalSearchRepository(app.api), term).collectSearch(this) }.toList() }

    @Test
    fun aSearchShowsLoadingThenEachFoundTypesHitsWithTheServersCount() {
        val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        server.addEvent("Budget review", "2999-07-01T10:00:00", "2999-07-01T11:00:00", ada.id, listOf(ada.id))
        server.addEvent("Summer party", "2999-07-01T18:00:00", "2999-07-01T23:00:00", ada.id, listOf(ada.id))
        val app = AppClient(server).apply { signIn("s3cret") }
        runBlocking { app.awaitSession() }

        val emitted = search(app, "budget")
        assertTrue(emitted[0] is LoadingEvent<*>)
        @Suppress("UNCHECKED_CAST")
        val groups = (emitted[1] as PayloadEvent<*>).data as List<GlobalSearchGroupedUiModel>
        assertEquals(listOf(SearchType.EVENTS to 1), groups.map { it.globalSearchResultType to it.count })
        assertEquals(listOf("Budget review"), groups[0].result!!.map { (it as SearchEventEntity).name })
    }

    @Test
    fun aRefusedSearchEndsWithTheErrorAlone() {
        server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val emitted = search(AppClient(server), "budget") // not signed in: 401

        assertEquals(2, emitted.size)
        assertTrue(emitted[1] is NotificationError<*>)
    }
}
