package server

import android.app.Application
import android.os.Looper
import app.data.repository.GlobalSearchRepository
import app.data.repository.PraiseRepository
import app.data.response.DashboardOrderResponseItem
import app.data.response.EventItem
import app.data.response.GlobalSearchResponse
import app.data.response.SearchApiResponse
import app.data.response.TimelineItem
import app.feature.main.DashboardViewModel2
import app.feature.main.GlobalSearchLambda
import app.feature.main.GlobalSearchViewModel2
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import kotlinx.coroutines.runBlocking
import model2.LoadingState
import model2.Result
import model2.SuccessResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.CompanyServer

/** The shared client's screens (Ktor ApiService): the home dashboard's order and global search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeAndSearchTest {
    private val server = CompanyServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun homeShowsTheTenantsDashboardOrderAndTheDefaultWhenRefused() {
        val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        server.dashboardOrder = listOf("upcoming-events" to true, "news" to false)
        val app = AppClient(server).apply { signIn("s3cret") }
        runBlocking { app.awaitSession() }
        val home = DashboardViewModel2(PraiseRepository(app.apiService))
        fun load(): Result {
            home.loadDashboard()
            val until = System.currentTimeMillis() + 10_000
            while (home.state.value == LoadingState && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
            }
            return home.state.value
        }

        val order = (load() as SuccessResult).data as List<*>
        assertEquals(listOf("upcoming-events" to true, "news" to false),
            order.map { (it as DashboardOrderResponseItem).name to it.active })
        // a session the server no longer knows: the default order, not the one served before
        runBlocking { app.session.saveSession(server.domain, "", null, "${CompanyServer.SESSION_COOKIE}=gone", ada.id, false) }
        assertEquals(DashboardOrderResponseItem.defaultItems, (load() as SuccessResult).data)
    }

    @Test
    fun searchFindsThePostsAndOnlyTheEventsTheUserCanSee() = runBlocking {
        val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")
        val bob = server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        server.addEvent("Summer party", "2999-07-01T18:00:00", "2999-07-01T23:00:00", bob.id, listOf(ada.id, bob.id))
        server.addEvent("Summer board meeting", "2999-07-02T09:00:00", "2999-07-02T10:00:00", bob.id, listOf(bob.id))
        val app = AppClient(server).apply { signIn("s3cret") }
        app.awaitSession()
        app.api.createTimelineItem(CreateTimelinePostRequest(ada.id, TimelineMessageData("Who joins the summer party?"),
            emptyList(), type = "post"))
        val search = GlobalSearchViewModel2(GlobalSearchRepository(app.apiService))

        GlobalSearchLambda(search, "SUMMER", null, null)(this)
        val found = (search.uiState.value as SuccessResult).data as GlobalSearchResponse
        assertEquals(listOf("Summer party"), found.result.event!!.hits.map { (it.data as EventItem).name })
        assertEquals(listOf("Who joins the summer party?"), found.result.timelineItem!!.hits.map { (it.data as TimelineItem).content })
        assertEquals(2, found.total)
        // one type's page
        val events = search.globalSearchSharedRepository.searchByType("event", "party", 0, 10, "en", "de") as SearchApiResponse<*>
        assertEquals(listOf("Summer party"), events.results.content.map { (it.data as EventItem).name })
    }
}
