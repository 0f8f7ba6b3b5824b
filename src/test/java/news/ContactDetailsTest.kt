package news

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.news.HomeFeedsFragment
import app.sync.OnboardingScope
import app.ui.common.SubmitSuccess
import com.quaranix.messenger.android.io.model.receive.FieldResponse
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import contactdetails.ContactPhoneSheet
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel
import android.preference.PreferenceManager
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.coroutines.runBlocking
import server.AppClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.SignedInApp

/** A colleague's profile, opened as IntentNavigator.openContactDetails opens it, loaded from the server; its report screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ContactDetailsTest {
    @After
    fun stop() = SignedInApp.get().close()

    private lateinit var bob: ContactResponse

    private fun profile(): ContactDetailsActivity {
        val app = SignedInApp.get()
        bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        app.deviceServices()
        return Robolectric.buildActivity(ContactDetailsActivity::class.java, Intent(app, ContactDetailsActivity::class.java)
            .putExtra("contactId", bob.id).putExtra("recreateHomeActivity", true)).setup().get()
    }

    @Test
    fun colleaguesProfileShowsTheirName() {
        val screen = profile()
        val shown = await({ texts(screen.window.decorView) }) { "Bob Lee" in it }
        assertTrue(shown.toString(), "Bob Lee" in shown)
    }

    @Test
    fun thePhoneButtonOffersTheColleaguesNumber() {
        val app = SignedInApp.get()
        app.server.profileGroups = listOf(SectionResponse("g1", "contact", 0, true, listOf(FieldResponse("phone", "PHONE", 0))))
        // the tenant's profile fields, as the sign-in stored them
        (app.graph.settingsManager.get() as OnboardingScope).loadSettings().blockingGet()
        val bob = app.server.user(app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee").id) { it.copy(properties = mapOf("phone" to "+49 40 1234567")) }
        app.deviceServices()
        val screen = Robolectric.buildActivity(ContactDetailsActivity::class.java, Intent(app, ContactDetailsActivity::class.java)
            .putExtra("contactId", bob.id).putExtra("recreateHomeActivity", true)).setup().get()
        // the profile's info tab (in the feeds below the header) shows the number
        val feeds = await({ screen.feedsTabFragment?.childFragmentManager?.findFragmentByTag("FEEDS_FRAGMENT") as HomeFeedsFragment? }) { it?.view != null }!!
        val info = await({ feeds.binding.tabLayout.run { (0 until tabCount).map { getTabAt(it)!! } }.find { it.text == screen.getString(R.string.shared_info) } }) { it != null }!!
        info.view.performClick()
        await({ texts(screen.window.decorView) }) { "+49 40 1234567" in it }
        screen.binding.phoneButton.performClick()
        val sheet = await({ screen.supportFragmentManager.findFragmentByTag("CallContactBottomSheet") as ContactPhoneSheet? }) { it?.dialog != null }!!
        val shown = await({ texts(sheet.dialog!!.window!!.decorView) }) { "+49 40 1234567" in it }
        assertTrue(shown.toString(), "+49 40 1234567" in shown)
    }

    @Test
    fun theFollowButtonFollowsAColleagueWithAChat() {
        val app = SignedInApp.get()
        bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        // Bob writes to the user; home's chats tab stores the chat (its rows hold Bob's contact)
        val client = AppClient(app.server, "bob@tenant.test").apply { signIn("hunter2") }
        val chat = client.api.createChannel(CreateChannelRequest(bob.id, null, ChannelType.SINGLE, listOf(app.user.id))).blockingGet().body()!!.id
        runBlocking { client.api.postSingleMessage(chat, SendMessageRequest("b1", SendMessageRequest.MessageData("Lunch at noon?"))) }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("global_permissions", setOf("USE_MESSAGING", "FOLLOW_USER")).commit()
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 1)).setup().get()
        assertTrue("the chat listed", "Lunch at noon?" in await({ texts(home.window.decorView) }) { "Lunch at noon?" in it })
        val screen = Robolectric.buildActivity(ContactDetailsActivity::class.java, Intent(app, ContactDetailsActivity::class.java)
            .putExtra("contactId", bob.id).putExtra("recreateHomeActivity", true)).setup().get()
        // the follow state loads with the profile: Bob is not followed yet, the button offers to follow
        val follow = app.getString(R.string.contact_follow_button)
        assertTrue("Follow offered", await({ screen.binding.followButton.run { isShown && text.toString() == follow } }) { it })
        screen.binding.followButton.performClick()
        assertTrue("followed at the server", bob.id in await({ app.server.subscriptions[app.user.id].orEmpty() }) { bob.id in it })
        // followed: the button offers to unfollow
        val unfollow = app.getString(R.string.contact_unfollow_button)
        assertTrue("Unfollow offered", await({ screen.binding.followButton.run { isShown && text.toString() == unfollow } }) { it })
    }

    @Test
    fun reportFromTheProfileReachesTheServer() {
        val profile = profile()
        // the user reports Bob once his profile shows
        await({ texts(profile.window.decorView) }) { "Bob Lee" in it }
        shadowOf(profile).clickMenuItem(R.id.menuReportUser)
        val screen = Robolectric.buildActivity(ReportUserActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val form = ViewModelProvider(screen)[ReportUserViewModel::class.java]
        form.onMessageChanged("Posts spam links")
        form.reportUser()
        val reports = SignedInApp.get().server.reports
        await({ form.state.value.formSubmitting }) { it == SubmitSuccess }
        // the report names Bob, the user reported
        assertEquals(1, reports.count { "Posts spam links" in it && "\"targetId\":\"${bob.id}\"" in it })
    }
}
