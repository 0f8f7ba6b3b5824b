package account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import com.quaranix.messenger.android.io.model.receive.LaunchpadCategoriesResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadContentResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.feature.settings.SettingsActivity
import java.time.Duration
import menu.nav.MenuNavigationsFragment
import news.await
import news.rows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInApp
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import dashboard.DashboardFragment
import standin.CompanyServer
import start.opened

/** A signed-in user's settings, opened from home's menu tab, and the launchpad, opened from home's dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class SettingsScreensTest {
    private val app get() = SignedInApp.get()

    @After
    fun stop() = app.close()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    private fun next(): Intent = await({ shadowOf(app).nextStartedActivity }) { it != null }!!

    @Test
    fun theMenuOpensSettingsWhereATappedContentLanguageIsSentAndKept() {
        app.server.activeLanguages = listOf("EN", "DE")
        app.deviceServices()
        val home = open(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 4))
        val menu = home.tabs.first { it.fragment is MenuNavigationsFragment }.fragment as MenuNavigationsFragment
        menu.binding.profileNavItem.rootLayout.performClick()
        val settings = open(SettingsActivity::class.java, next())
        settings.binding.accountItem.root.performClick()
        val languages = open(LanguageActivity::class.java, next())
        rows(languages.binding.recyclerView) { it.size == 2 }
        languages.binding.recyclerView.getChildAt(1).performClick()
        assertEquals("DE", await({ app.server.user(app.user.id).language }) { it.isNotEmpty() })
        assertEquals("DE", app.prefs.contentLanguage)
    }

    /** A tenant whose home dashboard shows its launchpad links (the stories app's home tab). */
    class LaunchpadApp : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(storiesApp = FeaturesResponseData(available = true))
            server.userPermissions = listOf("USE_MESSAGING", "ACCESS_LAUNCHPAD")
            server.publicSettings = server.publicSettings.copy(launchpadActive = "true")
            server.dashboardOrder = listOf("launchpad" to true)
            server.launchpad += LaunchpadCategoriesResponse("tools", "Tools",
                LaunchpadContentResponse(mutableListOf(LaunchpadLink("https://wiki.tenant.test", "Wiki", "wiki"))))
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
    private fun ViewRootForTest.node(match: (SemanticsNode) -> Boolean) = nodes(semanticsOwner.rootSemanticsNode).find(match)
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("")

    /** The launchpad, opened from the home dashboard's launchpad section: the tenant's links by category; a link's star marks it as the user's favourite. */
    @Test
    @Config(application = LaunchpadApp::class)
    fun theLaunchpadListsTheTenantsLinks() {
        // the tenant's launchpad setting, as the app's settings load stored it on an earlier run
        app.prefs.preferences.edit().putBoolean("launchpad_active", true).commit()
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dashboard = (home.activeFragment as DashboardFragment).binding.homeContent.getChildAt(0) as ViewRootForTest
        val viewAll = await({ dashboard.node { it.text() == app.getString(R.string.home_view_all) } }) { it != null }!!
        viewAll.config[SemanticsActions.OnClick].action!!()
        val launchpad = Robolectric.buildActivity(LaunchpadActivity::class.java, opened()).setup().get()
        val categories = await({ launchpad.viewModel.linksStateFlow.value }) { it.isNotEmpty() }
        assertEquals(listOf("Tools" to listOf("Wiki")), categories.map { it.name to it.content!!.content.map { link -> link.linkName } })
        // the link's star
        val screen = await({ (launchpad.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest? }) { it != null }!!
        val star = await({ screen.node { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(app.getString(R.string.launchpad_favorite)) == true } }) { it != null }!!
        star.config[SemanticsActions.OnClick].action!!()
        await({ app.server.launchpadFavorites[app.user.id] }) { it == setOf("wiki") }
        // the list reloads with the link marked
        assertEquals(true, await({ launchpad.viewModel.linksStateFlow.value.single().content!!.content.single().favorite }) { it == true })
    }
}
