package start

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityAboutBinding
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutCreditsActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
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

    private fun about(menu: MenuNavigationsFragment = menu()): AboutActivity {
        menu.binding.logoutNavItem.rootLayout.performClick()
        val next = opened()
        assertEquals(AboutActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(AboutActivity::class.java, next).setup().get()
    }

    private val AboutActivity.rows get() = DataBindingUtil.findBinding<ActivityAboutBinding>(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    @Test
    fun aboutShowsTheTenant() {
        val about = about()
        await("the tenant's domain and server version") { about.window.decorView.texts().containsAll(listOf(app.server.domain, "40.0.0")) }
        await("the screen's title") { about.rows.toolbar.title?.toString() == "About" }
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
    fun theProfileHeaderOfAUserWithoutAPictureShowsNoSpinner() {
        val header = menu().binding.footerBinding
        await("the user's name in the header") { header.nameText.isShown && header.nameText.text.toString() == "Ada Lovelace" }
        // no picture is loading, so no spinner turns
        assertFalse(header.avatarProgress.isShown)
    }

    /** A user who may not see their own profile. */
    class NoOwnProfileApp : SignedInApp()

    @Test
    @Config(application = NoOwnProfileApp::class)
    fun theProfileHeaderWarnsAUserWithoutTheOwnProfileRight() {
        val header = menu().binding.footerBinding
        await("the user's name in the header") { header.nameText.isShown }
        header.footerContainer.performClick()
        assertEquals(app.getString(R.string.shared_no_permission_subtitle), ShadowToast.getTextOfLatestToast())
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == ContactDetailsActivity::class.java.name })
    }

    @Test
    fun aboutsFeedbackRowOpensThePrivacyPolicy() {
        about().rows.feedbackRow.root.performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(app.getString(R.string.privacy_policy_url), page.dataString)
    }

    @Test
    fun crashReportsTurnedOffInAboutStayOff() {
        val menu = menu()
        val row = about(menu).rows.privacyRow
        await("the crash report switch, on") { row.root.isShown && row.enabledSwitch.isChecked }
        row.enabledSwitch.performClick()
        // the choice is stored, which the next start's settings load and the next About read
        assertFalse(app.prefs.crashlyticsEnabled)
        assertFalse(about(menu).rows.privacyRow.enabledSwitch.isChecked)
    }

    @Test
    fun aboutsCreditsListTheLibrariesWhoseRowsShowTheirLicence() {
        about().rows.creditsRow.root.performClick()
        val credits = Robolectric.buildActivity(AboutCreditsActivity::class.java, opened()).setup().get()
        val list = credits.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        val glide = (0 until list.adapter.count).first { "(com.github.bumptech.glide:glide:" in list.adapter.getItem(it).toString() }
        assertTrue(list.adapter.getItem(glide).toString().endsWith("Simplified BSD License"))
        // the Compose navigation and view-model libraries the build added are listed too
        val rows = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertTrue(listOf("(androidx.navigation:navigation-compose:2.8.5)", "(androidx.lifecycle:lifecycle-viewmodel-compose-android:2.8.7)").all { lib -> rows.any { lib in it } })
        list.performItemClick(null, glide, 0)
        ShadowLooper.idleMainLooper()
        val text = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertTrue(text.toString(), text.startsWith("BSD 2-Clause License"))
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
        // a request the ended session refuses may open onboarding first, while the logout clears the session in the background
        await("the session ends") { !app.prefs.isLoggedIn }
        // the server was told (the stand-in ends the session there)
        assertTrue(generateSequence { app.server.server.takeRequest(0, TimeUnit.SECONDS) }.any { it.path == "/web/auth/logout" })
        // and the push token was fetched anew for the next sign-in (here without Play services or a real Firebase project it fails, as logged)
        await("the push token is fetched anew") { ShadowLog.getLogs().any { it.msg.startsWith("Failed to get Firebase token") } }
    }
}
