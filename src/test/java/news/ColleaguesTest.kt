package news

import android.content.Intent
import app.contacts3.HomeContactsFragment
import app.home.HomeTab
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppClient
import standin.CompanyServer
import start.SignedInApp

/** Home's colleagues tab: the tenant's users from the server; a tap on one opens the conversation with them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ColleaguesTest.App::class)
class ColleaguesTest {
    /** Users who may see the colleague list (it also needs the notifications module). */
    class App : SignedInApp() {
        override fun prepare(server: CompanyServer) {
            server.userPermissions = listOf("USE_MESSAGING", "ACCESS_COLLEAGUE_LIST", "ACCESS_NOTIFICATIONS")
        }
    }

    @After
    fun stop() = SignedInApp.get().close()

    @Test
    fun colleaguesTabListsTheUsersAndOpensAChat() {
        val app = SignedInApp.get()
        val bob = app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        // the colleagues the app stores: the live socket's start-up sync, once home resumes
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // the tab once home has it (the user's permissions come from the server)
        val list = await({ home.binding.bottomNavigationView.selectedItemId = HomeTab.CONTACTS.id
            home.supportFragmentManager.findFragmentByTag("tag_contacts_fragment") as HomeContactsFragment? }) { it != null }!!.binding.contactsList
        val shown = rows(list) { rows -> rows.any { "Bob Lee" in it } }
        assertTrue(shown.toString(), shown.any { "Bob Lee" in it })
        // the search opened over the list leaves the list in view
        shadowOf(home).optionsMenu.findItem(R.id.contactsSearch).expandActionView()
        assertTrue(list.isShown)
        shadowOf(home).optionsMenu.findItem(R.id.contactsSearch).collapseActionView()
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Bob Lee" in texts(it) }.performClick()
        // the home screen under the chat screen of the single channel the server now holds for Ada and Bob
        val started = mutableListOf<Intent>()
        val chat = await({ generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.find { it.component?.className == SingleChannelActivity::class.java.name } }) { it != null }!!
        val channelId = chat.getStringExtra("channelId")!!
        val members = runBlocking { AppClient(app.server, "bob@tenant.test").apply { signIn("hunter2") }.api
            .getChannelDeferred(channelId).body()!!.members.orEmpty().map { it.contactResponse.id } }
        assertEquals(setOf(app.user.id, bob.id), members.toSet())
    }

    @Test
    fun colleagueWithoutLastNameIsListed() {
        val app = SignedInApp.get()
        app.server.addUser("cher@tenant.test", "hunter2", "Cher", "")
        app.server.addUser("bob@tenant.test", "hunter2", "Bob", "Lee")
        app.deviceServices()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = await({ home.binding.bottomNavigationView.selectedItemId = HomeTab.CONTACTS.id
            home.supportFragmentManager.findFragmentByTag("tag_contacts_fragment") as HomeContactsFragment? }) { it != null }!!.binding.contactsList
        val shown = rows(list) { rows -> rows.any { "Cher" in it } && rows.any { "Bob Lee" in it } }
        assertTrue(shown.toString(), shown.any { "Cher" in it } && shown.any { "Bob Lee" in it })
    }
}
