package start

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import java.util.concurrent.TimeUnit
import menu.nav.MenuNavigationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.CompanyServer

/** Home's menu tab (MORE) as a signed-in user opens it: its rows open their screens, and sign-out ends the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HomeMenuTest.App::class)
class HomeMenuTest {
    /** A user who may see communities and their own profile. */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.userPermissions = listOf("USE_MESSAGING", "ACCESS_WORKSPACES", "ACCESS_OWN_USER_PROFILE")
        }
    }

    private val app = SignedInApp.get()

    @After
    fun stop() = app.close()

    private fun menu(): MenuNavigationsFragment {
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 4)).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return home.activeFragment as MenuNavigationsFragment
    }

    @Test
    fun aboutShowsTheTenant() {
        menu().binding.logoutNavItem.rootLayout.performClick()
        val next = opened()
        assertEquals(AboutActivity::class.java.name, next.component!!.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, next).setup().get()
        await("the tenant's domain and server version") { about.window.decorView.texts().containsAll(listOf(app.server.domain, "40.0.0")) }
    }

    @Test
    fun theProfileHeaderOpensTheUsersProfile() {
        val header = menu().binding.footerBinding
        await("the user's name in the header") { header.nameText.isShown && header.nameText.text.toString() == "Ada Lovelace" }
        // the name and picture lie in the header's tap area
        assertTrue(generateSequence(header.nameText.parent) { it.parent }.contains(header.footerContainer))
        header.footerContainer.performClick()
        val next = opened()
        assertEquals(ContactDetailsActivity::class.java.name to app.user.id, next.component!!.className to next.getStringExtra("contactId"))
    }

    @Test
    fun communitiesRowOpensTheCommunities() {
        menu().binding.groupsNavItem.rootLayout.performClick()
        assertEquals(CommunitiesListActivity::class.java.name, opened().component!!.className)
    }

    @Test
    fun signOutEndsTheSession() {
        menu().binding.settingsNavItem.rootLayout.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = opened()
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertFalse(app.prefs.isLoggedIn)
        // the server was told (the stand-in ends the session there)
        assertTrue(generateSequence { app.server.server.takeRequest(0, TimeUnit.SECONDS) }.any { it.path == "/web/auth/logout" })
    }
}
