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

/** A signed-in user's settings, opened from home's menu tab, and the launchpad. */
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

    /** The launchpad, opened as the dashboard's launchpad section opens it: the tenant's links by category. */
    @Test
    fun theLaunchpadListsTheTenantsLinks() {
        app.server.launchpad += LaunchpadCategoriesResponse("tools", "Tools",
            LaunchpadContentResponse(mutableListOf(LaunchpadLink("https://wiki.tenant.test", "Wiki", "wiki"))))
        app.deviceServices()
        val launchpad = open(LaunchpadActivity::class.java, Intent(app, LaunchpadActivity::class.java))
        val categories = await({ launchpad.viewModel.linksStateFlow.value }) { it.isNotEmpty() }
        assertEquals(listOf("Tools" to listOf("Wiki")), categories.map { it.name to it.content!!.content.map { link -> link.linkName } })
    }
}
