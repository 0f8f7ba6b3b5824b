package start

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.CompanyServer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.events.EventListActivity
import android.view.View
import android.view.ViewGroup
import com.quaranix.messenger.android.io.model.send.EventStatusRequest
import dashboard.DashboardFragment
import app.home.channels.ChannelsFragment
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import server.AppClient

/** A signed-in user's start: the launcher sends them home, and home opens with its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInStartTest.App::class)
class SignedInStartTest {
    /** A tenant with the stories app (home's dashboard tab). */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(storiesApp = FeaturesResponseData(available = true))
        }
    }

    @After
    fun stop() = SignedInApp.get().close()

    @Test
    fun launcherOpensHome() {
        val app = SignedInApp.get()
        app.deviceServices()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // the launcher routes once the tenant's translations have loaded
        var next: Intent? = null
        val until = System.currentTimeMillis() + 30_000
        while (next == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            next = shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).create().start().postCreate(null).resume().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("HOME", "CHANNELS", "MORE"), home.tabs.map { it.tab.name })
        assertEquals(listOf("DashboardFragment", "ChannelsFragment", "MenuNavigationsFragment"),
            home.tabs.map { it.fragment!!.javaClass.simpleName })
        assertEquals(home.tabs[0].fragment, home.activeFragment)
    }

    @Test
    fun theLauncherLeavesNoScreenUnderHome() {
        val app = SignedInApp.get()
        app.deviceServices()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        assertEquals(HomeActivity::class.java.name, opened().component!!.className)
        // the system drops a no-history screen once home covers it, so Back on home leaves the app; and a push or link
        // tapped while the app runs starts a new launcher (standard launch mode) that reads its own intent
        val launcher = app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0)
        assertEquals(ActivityInfo.FLAG_NO_HISTORY, launcher.flags and ActivityInfo.FLAG_NO_HISTORY)
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, launcher.launchMode)
    }

    @Test
    fun theChosenTabStaysWhenTheScreenTurns() {
        SignedInApp.get().deviceServices()
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val chats = screen.get().tabs.first { it.tab.name == "CHANNELS" }
        screen.get().binding.bottomNavigationView.findViewById<View>(chats.tab.id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // a turn recreates the screen from its saved state
        val home = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(chats.tab.id, home.binding.bottomNavigationView.selectedItemId)
        assertEquals(listOf(ChannelsFragment::class.java), home.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass })
    }

    /** A tenant whose dashboard shows the user's upcoming events. */
    class EventsApp : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(storiesApp = FeaturesResponseData(available = true))
            server.userPermissions = listOf("USE_MESSAGING", "ACCESS_EVENTS")
            server.dashboardOrder = listOf("upcoming-events" to true)
        }
    }

    @Test
    @Config(application = EventsApp::class)
    fun homesDashboardShowsTheUpcomingEventsAndOpensOne() {
        val app = SignedInApp.get()
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        val event = app.server.addEvent("Team offsite", "2030-01-10T09:00:00", "2030-01-10T17:00:00", bob.id, listOf(app.user.id))
        runBlocking { AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api.updateEventStatus(event, EventStatusRequest("ATTENDING")) }
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        val dashboard = (home.activeFragment as DashboardFragment).binding.homeContent.getChildAt(0) as ViewRootForTest
        var row: SemanticsNode? = null
        await("the dashboard's events") {
            row = nodes(dashboard.semanticsOwner.rootSemanticsNode).find { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "Team offsite" }
            row != null
        }
        assertTrue(nodes(dashboard.semanticsOwner.rootSemanticsNode).any {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == app.getString(R.string.home_upcoming_events) })
        row!!.config[SemanticsActions.OnClick].action!!()
        val opened = opened()
        assertEquals(EventDetailsActivity::class.java.name to event, opened.component!!.className to opened.getStringExtra("eventIdOrSlug"))
    }

    @Test
    @Config(application = EventsApp::class)
    fun homesDashboardViewAllOpensTheEventsList() {
        val app = SignedInApp.get()
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        val events = listOf(app.server.addEvent("Team offsite", "2030-01-10T09:00:00", "2030-01-10T17:00:00", bob.id, listOf(app.user.id)),
            app.server.addEvent("Hackathon", "2030-02-10T09:00:00", "2030-02-10T17:00:00", bob.id, listOf(app.user.id)))
        runBlocking { AppClient(app.server).apply { signIn(SignedInApp.PASSWORD) }.api.run { events.forEach { updateEventStatus(it, EventStatusRequest("ATTENDING")) } } }
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        fun texts(view: View): List<String> = if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        val dashboard = (home.activeFragment as DashboardFragment).binding.homeContent.getChildAt(0) as ViewRootForTest
        var viewAll: SemanticsNode? = null
        await("the dashboard's events and View all") {
            val shown = nodes(dashboard.semanticsOwner.rootSemanticsNode)
            viewAll = shown.find { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == app.getString(R.string.home_view_all) }
            viewAll != null && shown.any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "Hackathon" }
        }
        viewAll!!.config[SemanticsActions.OnClick].action!!()
        val opened = opened()
        assertEquals(EventListActivity::class.java.name, opened.component!!.className)
        val list = Robolectric.buildActivity(EventListActivity::class.java, opened).setup().get()
        await("the events list's events") { texts(list.window.decorView).containsAll(listOf("Team offsite", "Hackathon")) }
    }

    /** A tenant whose dashboard shows the trending articles; the article screen shows the article's header. */
    class TrendingApp : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(storiesApp = FeaturesResponseData(available = true),
                showWidgetLayout = FeaturesResponseData(available = true))
            server.dashboardOrder = listOf("trending-articles" to true)
        }
    }

    @Test
    @Config(application = TrendingApp::class)
    fun homesDashboardShowsATrendingArticleAndOpensIt() {
        val app = SignedInApp.get()
        val bob = app.server.addUser("bob@tenant.test", SignedInApp.PASSWORD, "Bob", "Builder")
        app.server.addArticle("canteen", "canteen-blog", "Canteen reopens on Monday", bob.id)
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        val dashboard = (home.activeFragment as DashboardFragment).binding.homeContent.getChildAt(0) as ViewRootForTest
        var card: SemanticsNode? = null
        await("the dashboard's trending article") {
            card = nodes(dashboard.semanticsOwner.rootSemanticsNode).find { SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "Canteen reopens on Monday" } }
            card != null
        }
        card!!.config[SemanticsActions.OnClick].action!!()
        val opened = opened()
        assertEquals(BlogArticlesActivity::class.java.name, opened.component!!.className)
        // the article itself, not a blank screen
        val screen = Robolectric.buildActivity(BlogArticlesActivity::class.java, opened).setup().get()
        await("the article's title") { "Canteen reopens on Monday" in screen.window.decorView.texts() }
    }
}
