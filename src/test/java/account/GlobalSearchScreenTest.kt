package account

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import app.globalsearch.GlobalSearchFragment
import app.home.HomeTab
import com.quaranix.messenger.android.feature.home.HomeActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.results.CountUiModel
import search.results.SearchEventEntity
import search.results.SearchTimelinePostEntity
import search.results.SearchType
import server.AppClient
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import kotlinx.coroutines.runBlocking
import standin.CompanyServer
import start.SignedInApp
import start.await

/**
 * Global search from home's search tab: its field opens the toolbar's search, a term finds the tenant's event and post
 * through the stand-in's grouped search, the posts chip pages through the posts alone (the type search); a term that
 * matches nothing says so, in place of the results, until a term finds something.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GlobalSearchScreenTest.App::class)
class GlobalSearchScreenTest {
    /** A user who may search. */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.userPermissions = listOf("USE_MESSAGING", "SEARCH")
        }
    }

    private val app get() = SignedInApp.get()

    @After
    fun stop() = app.close()

    /** Home's search tab, its field opened from the search input: the toolbar's search field. */
    private fun searchScreen(): Pair<GlobalSearchFragment, SearchView> {
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val bar = home.binding.bottomNavigationView
        await("the search tab") { bar.findViewById<View>(HomeTab.GLOBAL_SEARCH.id) != null }
        bar.findViewById<View>(HomeTab.GLOBAL_SEARCH.id)!!.performClick()
        val search = home.supportFragmentManager.findFragmentByTag("tag_global_search_fragment") as GlobalSearchFragment
        await("the search screen") { search.isVisible && search.binding.searchInput.isShown }
        search.binding.searchInput.performClick()
        val field = search.globalSearchMenuItem!!.actionView as SearchView
        await("the search field") { field.isShown }
        return search to field
    }

    @Test
    fun aTermFindsTheEventAndThePostThatHoldIt() {
        app.server.addEvent("Summer party", "2026-07-01T18:00:00", "2026-07-01T23:00:00", app.user.id, listOf(app.user.id))
        runBlocking { AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api.createTimelineItem(
            CreateTimelinePostRequest(app.user.id, TimelineMessageData("Who brings the summer salad?"), emptyList(), type = "post")) }
        val (search, field) = searchScreen()
        field.setQuery("summer", true)
        await("the event and the post among the grouped results") { search.adapter.snapshot().let { found ->
            found.any { it is SearchEventEntity && it.name == "Summer party" } &&
                found.any { it is SearchTimelinePostEntity && it.text == "Who brings the summer salad?" } } }
        // each group's header: its title and how many it found
        val rows = news.rows(search.binding.resultsList) { rows -> rows.count { it.endsWith(" (1)") } == 2 }
        assertEquals(rows.toString(), 2, rows.count { it.endsWith(" (1)") && !it.startsWith("null") })
        assertFalse("the no-match text beside the results", search.binding.countText.isShown)
        // the posts chip: one page of the posts alone, from the type search
        await("the type chips") { search.binding.filterChips.isShown }
        search.binding.loadingProgress.isVisible = true // as a search still loading leaves it
        search.binding.filterChips.findViewById<View>(SearchType.TIMELINE_POSTS.id)!!.performClick()
        await("the post alone") { search.adapter.snapshot().let { it.isNotEmpty() && it.all { e -> e is SearchTimelinePostEntity } } }
        assertFalse("the progress over the shown results", search.binding.loadingProgress.isVisible)
        assertTrue(generateSequence { app.server.server.takeRequest(0, TimeUnit.SECONDS) }
            .any { it.requestUrl?.encodedPath == "/web/search/" && it.requestUrl?.queryParameter("filters") == "type=timeline_item" })
    }

    @Test
    fun aTermThatMatchesNothingSaysSo() {
        app.server.addEvent("Summer party", "2026-07-01T18:00:00", "2026-07-01T23:00:00", app.user.id, listOf(app.user.id))
        val (search, field) = searchScreen()
        assertFalse("the no-match text before any search", search.binding.countText.isShown)
        field.setQuery("xylophone", true)
        await("the no-match texts") { search.binding.emptyStateLayout.isShown && search.binding.countText.run {
            isShown && text.toString() == search.getString(R.string.global_search_empty_error_term_did_not_match, " ") } }
        assertEquals(search.getString(R.string.global_search_empty_error_otherwise), search.binding.resultsTitle.text.toString())
        // a term that finds something: its results, without the no-match texts
        field.setQuery("summer", true)
        await("the results, the no-match texts put away") { search.adapter.snapshot().any { it is SearchEventEntity } &&
            !search.binding.countText.isShown && search.binding.filterChips.isShown }
    }
}
