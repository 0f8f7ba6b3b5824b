package account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity
import com.quaranix.messenger.android.io.model.receive.Category
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.SearchFilterResponse
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import java.time.Duration
import news.await
import news.row
import news.rows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.CompanyServer
import start.SignedInApp
import start.await

/** Search within the app: the communities list's search finds the tenant's communities by name; a result opens the community; the pages list's search filters by category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommunitySearchTest.App::class)
class CommunitySearchTest {
    /** A tenant whose users have communities. */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.userPermissions = listOf("USE_MESSAGING", "ACCESS_WORKSPACES")
            for (name in listOf("Hiking club", "Chess club", "Design guild"))
                server.communities += CommunityItemResponse(id = name.lowercase().replace(' ', '-'), displayName = name, name = name,
                    imageUrls = ImageUrls.EMPTY, membershipStatus = MembershipStatus.NONE, public = true, memberCount = 3)
            server.categories["workspace-categories"] = listOf(SearchFilterResponse("sports", name = "Sports"), SearchFilterResponse("games", name = "Games"))
            // pages in those categories
            for ((name, category) in listOf("Chess club" to "games", "Hiking club" to "sports"))
                server.pages += PageItemResponse(id = name.lowercase().replace(' ', '-'), displayName = name, name = name, public = true,
                    categories = listOf(Category(category, category)))
            server.categories["page-categories"] = server.categories["workspace-categories"]!!
        }
    }

    private val app get() = SignedInApp.get()

    @After
    fun stop() = app.close()

    private fun next(): Intent {
        var started: Intent? = null
        await("an activity started") { shadowOf(app).nextStartedActivity.also { started = it } != null }
        return started!!
    }

    /** The communities (or pages) list's search, opened by its toolbar button, with [term] typed and settled. */
    /** The filters button, [category] picked, Apply. */
    private fun applied(search: SearchActivity, category: String) {
        search.findViewById<View>(R.id.filters).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(search.findViewById(R.id.searchFiltersRecyclerView), category).findViewById<View>(R.id.searchFilterItemContainer).performClick()
        await({ search.findViewById<View>(R.id.menuApplyFilters) }) { it?.isShown == true }.performClick()
    }

    private lateinit var searchScreen: ActivityController<SearchActivity>

    private fun searched(term: String, list: Class<out Activity> = CommunitiesListActivity::class.java): SearchActivity {
        app.deviceServices()
        val screen = Robolectric.buildActivity(list).setup().get()
        while (shadowOf(app).nextStartedActivity != null) Unit
        screen.findViewById<View>(R.id.detailScreenToolbarSearch).performClick()
        searchScreen = Robolectric.buildActivity(SearchActivity::class.java, next()).setup()
        val search = searchScreen.get()
        val fragment = search.supportFragmentManager.fragments.first { it is SearchFragment }
        fragment.requireView().findViewById<EditText>(R.id.searchInputField).setText(term)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the term settles
        return search
    }

    @Test
    fun aTermFindsTheCommunitiesNamedSoAndOneOpens() {
        val search = searched("club")
        val fragment = search.supportFragmentManager.fragments.first { it is SearchFragment }
        val results = fragment.requireView().findViewById<RecyclerView>(R.id.searchRecyclerView)
        val shown = rows(results) { it.size == 2 }
        assertEquals(shown.toString(), listOf("Chess club", "Hiking club"), listOf("Chess club", "Hiking club").filter { n -> shown.any { n in it } })
        assertEquals(2, shown.size)

        results.getChildAt(shown.indexOfFirst { "Hiking club" in it }).performClick()
        val opened = next()
        assertEquals(CommunityDetailsActivity::class.java.name, opened.component?.className)
        assertEquals("hiking-club", opened.getStringExtra("communityIdOrSlug"))
    }

    @Test
    fun aTermTurnsTheBackButtonIntoTheCrossThatClearsIt() {
        val search = searched("club")
        val back = search.findViewById<ImageView>(R.id.clearSearchField)
        val arrow = AppCompatResources.getDrawable(app, R.drawable.ic_arrow_16)!!.constantState
        assertTrue(back.drawable.constantState != arrow)
        // the cross clears the term; then the arrow leaves the search
        back.performClick()
        assertEquals("", search.findViewById<EditText>(R.id.searchInputField).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(arrow, back.drawable.constantState)
        back.performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun aCategoryAppliedInThePagesSearchLeavesItsPagesUntilItsChipIsRemoved() {
        val search = searched("club", PageSubscriptionActivity::class.java)
        val results = { search.findViewById<RecyclerView>(R.id.searchRecyclerView) }
        rows(results()) { it.size == 2 }
        applied(search, "Games")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val games = rows(results()) { it.size == 1 }
        assertTrue(games.toString(), games.size == 1 && "Chess club" in games[0])
        // the chip's remove button: both pages again
        row(search.findViewById(R.id.selectedSearchFiltersRecyclerView), "Games").findViewById<View>(R.id.removeFilter).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(2, rows(results()) { it.size == 2 }.size)
    }

    @Test
    fun theFilterListLeftByApplyOrBackReturnsToTheResults() {
        val search = searched("club")
        val results = { search.findViewById<RecyclerView>(R.id.searchRecyclerView) }
        rows(results()) { it.size == 2 }

        // the filters button, a category picked, Apply: the results again, with the category's chip
        applied(search, "Games")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, rows(results()) { it.size == 2 }.size)
        assertTrue(rows(search.findViewById(R.id.selectedSearchFiltersRecyclerView)) { it.any { "Games" in it } }.isNotEmpty())

        // and back
        search.findViewById<View>(R.id.filters).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        search.onBackPressedDispatcher.onBackPressed()
        assertEquals(2, rows(results()) { it.size == 2 }.size)
    }

    @Test
    fun afterTheScreenTurnsTheFilterListStillHidesTheResults() {
        searched("club")
        val search = searchScreen.recreate().get()
        val results = { search.findViewById<RecyclerView>(R.id.searchRecyclerView) }
        rows(results()) { it.size == 2 }
        search.findViewById<View>(R.id.filters).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(search.findViewById<View>(R.id.searchFiltersRecyclerView).isShown)
        assertFalse(results().isShown)
    }
}
