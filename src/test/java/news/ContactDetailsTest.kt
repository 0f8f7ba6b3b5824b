package news

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.profile.EditAvatarOrCoverSheet
import java.io.File
import java.util.Base64
import menu.nav.MenuNavigationsFragment
import standin.CompanyServer
import start.opened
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
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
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

/** A 1 x 1 PNG picture. */
private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="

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
    fun aFingerOnMessageOpensTheColleaguesChat() {
        val screen = profile()
        await({ texts(screen.window.decorView) }) { "Bob Lee" in it }
        val message = SignedInApp.get().getString(R.string.contact_message_button)
        val label = await({ ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, message, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown && it.width > 0 } }) { it != null }!!
        // a finger down and up on the middle of the label, dispatched to the window as the screen's touches are
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + label.width / 2f, at[1] + label.height / 2f, 0))
        }
        val chat = generateSequence { opened() }.first { it.component?.className != HomeActivity::class.java.name }
        assertEquals(SingleChannelActivity::class.java.name, chat.component!!.className)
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
        assertTrue("Follow offered", await({ screen.binding.editTextValue.run { isShown && text.toString() == follow } }) { it })
        screen.binding.editTextValue.performClick()
        assertTrue("followed at the server", bob.id in await({ app.server.subscriptions[app.user.id].orEmpty() }) { bob.id in it })
        // followed: the button offers to unfollow
        val unfollow = app.getString(R.string.contact_unfollow_button)
        assertTrue("Unfollow offered", await({ screen.binding.editTextValue.run { isShown && text.toString() == unfollow } }) { it })
    }

    /** Ada, who may open and manage her own profile; the tenant's profile has a job title field. */
    class OwnProfileApp : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.userPermissions = listOf("USE_MESSAGING", "ACCESS_OWN_USER_PROFILE", "MANAGE_USER")
            server.profileGroups = listOf(SectionResponse("g1", "work", 0, true, listOf(FieldResponse("jobTitle", "TEXT", 0))))
        }
    }

    /** Ada's own profile, opened from the menu's header, its Info tab shown and Edit tapped. */
    private fun editingOwnProfile(): ContactDetailsActivity {
        val app = SignedInApp.get()
        // the tenant's profile fields, as the sign-in stored them
        (app.graph.settingsManager.get() as OnboardingScope).loadSettings().blockingGet()
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 4)).setup().get()
        // her name in the menu's header: her contact stored (the contact sync), which the header opens
        val header = await({ (home.activeFragment as? MenuNavigationsFragment)?.binding?.footerBinding }) { it?.nameText?.run { isShown && text.toString() == "Ada Lovelace" } == true }!!
        header.footerContainer.performClick()
        val screen = Robolectric.buildActivity(ContactDetailsActivity::class.java, opened()).setup().get()
        val feeds = await({ screen.feedsTabFragment?.childFragmentManager?.findFragmentByTag("FEEDS_FRAGMENT") as HomeFeedsFragment? }) { it?.view != null }!!
        val info = await({ feeds.binding.tabLayout.run { (0 until tabCount).map { getTabAt(it)!! } }.find { it.text == screen.getString(R.string.shared_info) } }) { it != null }!!
        // as a user does, once her profile shows (the edit right is hers once her contact has loaded)
        assertEquals(app.user.id, await({ screen.profileUser.id }) { it == app.user.id })
        info.view.performClick()
        assertTrue("Edit offered", await({ screen.editSaveMenuItem?.isVisible == true }) { it })
        shadowOf(screen).clickMenuItem(R.id.menuContactEditSave)
        return screen
    }

    @Test
    @Config(application = OwnProfileApp::class)
    fun adaChangesHerPictureAndCoverAndSavesThem() {
        val app = SignedInApp.get()
        val screen = editingOwnProfile()
        // each edit button's sheet offers an image; the gallery gives the test's picture
        for ((button, name) in listOf(screen.binding.followButton to "me.png", screen.binding.unfollowButton to "beach.png")) {
            assertTrue("$name's edit button shown", await({ button.isShown }) { it })
            button.performClick()
            val sheet = await({ screen.supportFragmentManager.findFragmentByTag("EditAvatarOrCoverBottomSheetFragment") as EditAvatarOrCoverSheet? }) { it?.dialog?.isShowing == true }!!
            (sheet.dialog!!.window!!.decorView.touchables.first { (it as? TextView)?.text == screen.getString(R.string.file_type_name_image) }).performClick()
            val gallery = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
            val picture = File(app.cacheDir, name).apply { writeBytes(Base64.getDecoder().decode(PNG)) }
            shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        // Save
        shadowOf(screen).clickMenuItem(R.id.menuContactEditSave)
        val held = await({ app.server.user(app.user.id).imageUrls }) { it?.avatar != null && it.cover != null }
        assertTrue("the server holds both: $held", held?.avatar != null && held.cover != null && held.avatar != held.cover)
        assertEquals(listOf(held!!.avatar, held.cover), listOf("avatar", "cover").map { app.server.images["${app.user.id}/$it"] })
        // her profile shows the server's picture and cover
        assertEquals(held.avatar to held.cover, await({ screen.profileUser.avatar to screen.profileUser.cover }) { it == held.avatar to held.cover })
    }

    @Test
    @Config(application = OwnProfileApp::class)
    fun adaSavesHerJobTitle() {
        val app = SignedInApp.get()
        val screen = editingOwnProfile()
        val field = await({ screen.window.decorView.findViewById<EditText>("jobTitle".hashCode() or 0x1a80000) }) { it?.isEnabled == true }!!
        field.setText("Chief Engineer")
        // Save
        shadowOf(screen).clickMenuItem(R.id.menuContactEditSave)
        assertEquals("Chief Engineer", await({ app.server.user(app.user.id).properties?.get("jobTitle") }) { it == "Chief Engineer" })
        // her profile's header shows the new title
        assertEquals("Chief Engineer", await({ screen.binding.timeText.text.toString() }) { it == "Chief Engineer" })
        // saved: editing has ended (Edit offered again), and Back leaves her profile
        val edit = app.getString(R.string.shared_edit)
        assertEquals(edit, await({ screen.editSaveMenuItem?.title?.toString() }) { it == edit })
        screen.onBackPressed()
        assertTrue("her profile left", screen.isFinishing)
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
