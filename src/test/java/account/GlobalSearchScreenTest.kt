package account

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import app.globalsearch.GlobalSearchFragment
import app.home.HomeTab
import com.quaranix.messenger.android.feature.home.HomeActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.results.CountUiModel
import search.results.SearchEventEntity
import search.results.SearchType
import standin.CompanyServer
import start.SignedInApp
import start.await

/**
 * Global search from home's search tab: its field opens the toolbar's search, a term finds the tenant's event through the
 * stand-in's grouped search, and the events chip pages through the events alone (the type search).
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

    @Test
    fun aTermFindsTheEventTheUserIsInvitedTo() {
        app.server.addEvent("Summer party", "2026-07-01T18:00:00", "2026-07-01T23:00:00", app.user.id, listOf(app.user.id))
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
        field.setQuery("summer", true)
        await("the event among the grouped results") { search.adapter.snapshot().any { it is SearchEventEntity && it.name == "Summer party" } }
        assertTrue(search.adapter.snapshot().any { it is CountUiModel })
        // the group's header: its title and how many it found
        val rows = news.rows(search.binding.resultsList) { rows -> rows.any { it.endsWith(" (1)") } }
        assertTrue(rows.toString(), rows.any { it.endsWith(" (1)") && !it.startsWith("null") })
        // the events chip: one page of the events alone, from the type search
        await("the type chips") { search.binding.filterChips.isShown }
        search.binding.filterChips.findViewById<View>(SearchType.EVENTS.id)!!.performClick()
        await("the events alone") { search.adapter.snapshot().let { it.isNotEmpty() && it.all { e -> e is SearchEventEntity } } }
        assertTrue(generateSequence { app.server.server.takeRequest(0, TimeUnit.SECONDS) }
            .any { it.requestUrl?.encodedPath == "/web/search/" && it.requestUrl?.queryParameter("filters") == "type=event" })
    }
}
