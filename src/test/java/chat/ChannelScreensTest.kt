package chat

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.quaranix.messenger.android.io.network.FileTransferWorker
import sync.BackgroundWorkersTest
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.DialogFragment
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.os.SystemClock
import android.view.InputDevice
import android.view.ViewConfiguration
import androidx.appcompat.view.menu.ActionMenuItemView
import java.util.concurrent.TimeUnit
import android.text.Spanned
import android.text.style.URLSpan
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quaranix.geiger.engage.android.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.channel.details.group.ManageGroupChannelContactsActivity
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelActivity
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import app.channel.ui.ChannelActivity
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity
import com.quaranix.messenger.android.feature.createchannel.group.CreateGroupChannelActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.main.MainActivity
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import start.await
import start.opened
import start.texts
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import androidx.appcompat.app.AlertDialog
import app.sync.ChatSyncer
import kotlinx.coroutines.channels.SendChannel
import channel.GroupChannelMenuItem
import app.db.migration.MessageItem
import app.db.migration.AttachmentMessageItem
import server.AppClient
import start.SignedInApp
import android.content.pm.PackageManager
import app.channel.ui.MessageListAdapter
import app.views.FileTransferMessageView
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import org.robolectric.shadows.ShadowMediaPlayer
import standin.CompanyServer

/** The chat screens as the app opens them, signed in to the stand-in server, with a channel Bob wrote in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ChannelScreensTest {
    private val app = SignedInApp.get()
    private val bob = AppClient(app.server, "bob@tenant.test")
    private lateinit var channelId: String
    private lateinit var bobUser: ContactResponse

    @Before
    fun channel() = runBlocking {
        app.deviceServices()
        // The JVM has no default handler, so Crashlytics' own would end the test JVM (System.exit) where a device's ends the app:
        // a sync the previous test left running against its stopped stand-in fails in the background.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // the stored permissions of a user who may use messaging (sign-in stores them)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("global_permissions", setOf("USE_MESSAGING")).commit()
        bobUser = app.server.addUser("bob@tenant.test", "hunter22", "Bob", "Lee")
        bob.signIn("hunter22")
        channelId = bob.api.createChannel(CreateChannelRequest(bobUser.id, null, ChannelType.SINGLE, listOf(app.user.id))).blockingGet().body()!!.id
        bob.api.postSingleMessage(channelId, SendMessageRequest("b1", SendMessageRequest.MessageData("Lunch at noon?")))
        Unit
    }

    @After
    fun stop() {
        app.close()
        WorkManagerImpl.setDelegate(null) // the file download's test WorkManager: later tests' apps get their own again
    }

    @Test
    fun homeShowsTheChannelList() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 1)).setup().get()
        await("the channel row") { "Lunch at noon?" in home.window.decorView.texts() }
        // a row as tall as its content, not as the list (laid out on a phone-sized screen)
        val list = home.window.decorView.row("Lunch at noon?")!!.parent as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        assertTrue(list.getChildAt(0).height < 1000)
    }

    @Test
    fun theChatsTabSearchesItsChannels() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.channels_fragment_recycler_view)!!
        await("the channel row") { "Lunch at noon?" in list.texts() }
        // the search item in home's toolbar
        val toolbar = home.toolbarBinding.toolbar
        await("the search item") { toolbar.findViewById<View>(R.id.menuChannelListSearch)?.isShown == true }
        toolbar.findViewById<View>(R.id.menuChannelListSearch)!!.performClick()
        val search = toolbar.menu.findItem(R.id.menuChannelListSearch).actionView as androidx.appcompat.widget.SearchView
        await("the search field") { search.isShown }
        search.setQuery("Carol", false)
        await("no channel matches") { list.visibility == View.GONE }
        search.setQuery("Bob", false)
        await("Bob's channel") { list.visibility == View.VISIBLE && "Lunch at noon?" in list.texts() }
    }

    @Test
    fun theChatsTabsButtonOpensTheNewChatAndItsGroupBarTheGroupScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await("the new-chat button") { home.binding.floatingActionButton.isShown }
        home.binding.floatingActionButton.performClick()
        val next = opened()
        assertEquals(CreateChannelActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(CreateChannelActivity::class.java, next).setup().get()
        await("the group bar") { screen.findViewById<View>(R.id.createGroupChannel)?.isShown == true }
        screen.findViewById<View>(R.id.createGroupChannel)!!.performClick()
        val group = opened()
        assertEquals(CreateGroupChannelActivity::class.java.name, group.component!!.className)
        val groupScreen = Robolectric.buildActivity(CreateGroupChannelActivity::class.java, group).setup().get()
        // the colleagues to pick for the group
        await("Bob's row") { groupScreen.window.decorView.row("Bob") != null }
    }

    @Test
    fun theNewChatsSearchFiltersTheColleagues() {
        app.server.addUser("carol@tenant.test", "hunter22", "Carol", "King")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await("the new-chat button") { home.binding.floatingActionButton.isShown }
        home.binding.floatingActionButton.performClick()
        val screen = Robolectric.buildActivity(CreateChannelActivity::class.java, opened()).setup().get().window.decorView
        await("Bob's and Carol's rows") { screen.row("Bob Lee") != null && screen.row("Carol King") != null }
        // the search icon, then the terms typed
        screen.findViewById<View>(R.id.searchEditTextSearchClose).performClick()
        val field = screen.findViewById<EditText>(R.id.searchEditTextSearch)
        field.setText("car")
        await("Carol's row alone") { screen.row("Carol King") != null && screen.row("Bob Lee") == null }
        field.setText("zzz")
        await("no row") { screen.row("Carol King") == null && screen.row("Bob Lee") == null }
        field.setText("")
        await("both rows again") { screen.row("Bob Lee") != null && screen.row("Carol King") != null }
    }

    @Test
    fun aChannelSendsAndReceives() {
        val intent = Intent(app, SingleChannelActivity::class.java).putExtra("channelId", channelId).putExtra("recreateHomeActivity", false)
        val screen = Robolectric.buildActivity(SingleChannelActivity::class.java, intent).setup().get()
        await("Bob's message") { "Lunch at noon?" in screen.window.decorView.texts() }
        send(screen, channelId, "Yes, see you there")
        await("the sent message shown") { "Yes, see you there" in screen.window.decorView.texts() }
        // Bob's reply reaches the screen through the live socket: once it listens
        await("the live socket listens") { app.server.subscribed(app.user.id, "/user/topic/messaging") }
        runBlocking { bob.api.postSingleMessage(channelId, SendMessageRequest("b2", SendMessageRequest.MessageData("Great!"))) }
        // in the screen's list (below the rows shown, it may lie outside the window)
        await("Bob's reply") { screen.messageAdapter.currentList.orEmpty().any { (it as? MessageItem)?.message?.message == "Great!" } }
    }

    @Test
    fun theEmptyChatBoxStillOffersAMessageToBobAfterHisReply() {
        val screen = openFromHome("Bob Lee", SingleChannelActivity::class.java).get()
        await("Bob's message") { screen.window.decorView.row("Lunch at noon?") != null }
        await("the live socket listens") { app.server.subscribed(app.user.id, "/user/topic/messaging") }
        runBlocking { bob.api.postSingleMessage(channelId, SendMessageRequest("b2", SendMessageRequest.MessageData("Great!"))) }
        await("Bob's reply") { screen.messageAdapter.currentList.orEmpty().any { (it as? MessageItem)?.message?.message == "Great!" } }
        // the channel stored with his reply names Bob again: the empty input still offers a message to him
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertEquals(app.getString(R.string.shared_message_to_format, "Bob"), screen.binding.chatBox.binding.inputEditText.hint?.toString())
    }

    @Test
    fun theUnreadCountRisesWithBobsMessagesAndClearsOnReading() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 1)).setup()
        await("the channel's unread count") { home.get().window.decorView.row("Lunch at noon?")?.findViewById<TextView>(R.id.channel_item_unread_count)?.let { it.isShown && it.text == "1" } == true }
        // Bob's next message raises it, over the live socket
        await("the live socket listens") { app.server.subscribed(app.user.id, "/user/topic/messaging") }
        // and the start-up syncs (home's resume, the socket's connection) have stored what they fetched: one answered
        // before Bob's message and stored after its frames would put the old count back (the syncer's running passes
        // are its children besides its actors; idle at two looks in a row, past the step between two queued passes)
        val syncer = app.graph.chatSyncer.get() as ChatSyncer
        var idle = 0
        await("the start-up sync stored") { idle = if (syncer.job.children.all { it is SendChannel<*> }) idle + 1 else 0; idle > 1 }
        runBlocking { bob.api.postSingleMessage(channelId, SendMessageRequest("b2", SendMessageRequest.MessageData("Or at one?"))) }
        await("the raised unread count") { home.get().window.decorView.row("Or at one?")?.findViewById<TextView>(R.id.channel_item_unread_count)?.let { it.isShown && it.text == "2" } == true }
        home.get().window.decorView.row("Or at one?")!!.performClick()
        home.pause().stop()
        val screen = Robolectric.buildActivity(SingleChannelActivity::class.java, opened()).setup()
        await("Bob's message") { "Or at one?" in screen.get().window.decorView.texts() }
        // back to the list
        screen.pause().stop().destroy()
        await("read at the server") { serverChannels().single().members!!.single { it.contactResponse.id == app.user.id }.unreadCount == 0L }
        home.restart().resume()
        await("no unread count on the row") { home.get().window.decorView.row("Or at one?")?.findViewById<TextView>(R.id.channel_item_unread_count)?.isShown == false }
    }

    @Test
    fun aGroupChannelBobOpensAppearsInTheListAndSends() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 1)).setup().get()
        await("the channel row") { home.window.decorView.row("Lunch at noon?") != null }
        val list = home.window.decorView.row("Lunch at noon?")!!.parent as RecyclerView
        await("the live socket listens") { app.server.subscribed(app.user.id, "/user/topic/messaging") }
        // Bob opens a group with the user after the list has loaded: it comes in over the live socket, without a refresh
        val group = bob.api.createChannel(CreateChannelRequest(bobUser.id, "Lunch club", ChannelType.GROUP, listOf(app.user.id))).blockingGet().body()!!.id
        runBlocking { bob.api.postSingleMessage(group, SendMessageRequest("g1", SendMessageRequest.MessageData("Pizza on Friday?"))) }
        // the newest channel comes in above the shown one: the user scrolls up to it
        await("the group's row") { list.scrollToPosition(0); home.window.decorView.row("Lunch club") != null }
        home.window.decorView.row("Lunch club")!!.performClick()
        val next = opened()
        assertEquals(GroupChannelActivity::class.java.name to group, next.component!!.className to next.getStringExtra("channelId"))
        val screen = Robolectric.buildActivity(GroupChannelActivity::class.java, next).setup().get()
        await("Bob's message") { "Pizza on Friday?" in screen.window.decorView.texts() }
        await("the group's name in the toolbar") { screen.binding.channelNameTextView.run { isShown && text.toString() == "Lunch club" } }
        send(screen, group, "Count me in")
    }

    @Test
    fun aChannelPinnedFromTheListsLongPressIsListedFirst() {
        // a newer channel, listed above Bob's
        val group = bob.api.createChannel(CreateChannelRequest(bobUser.id, "Lunch club", ChannelType.GROUP, listOf(app.user.id))).blockingGet().body()!!.id
        runBlocking { bob.api.postSingleMessage(group, SendMessageRequest("g1", SendMessageRequest.MessageData("Pizza on Friday?"))) }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 1)).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.channels_fragment_recycler_view)!!
        await("the group's row on top") { list.topRow()?.texts()?.any { "Pizza on Friday?" in it } == true }
        list.longPress("Lunch at noon?")
        actionItem(home, R.id.channelActionPin).performClick()
        // stored (the list reads the channel_pin row) and listed first
        await("Bob's channel on top, pinned") { list.topRow()?.let { "Lunch at noon?" in it.texts() && it.findViewById<View>(R.id.channel_item_pinned)?.isShown == true } == true }
    }

    @Test
    fun aGroupPinnedFromItsMenuIsPinnedThenUnpinned() {
        val (group, menu) = lunchClubsMenu()
        fun offered(item: GroupChannelMenuItem) = menu.findItem(GroupChannelMenuItem.toIndex(item))?.isVisible == true
        await("Pin offered") { offered(GroupChannelMenuItem.PIN_CHANNEL) && !offered(GroupChannelMenuItem.UNPIN_CHANNEL) }
        menu.performIdentifierAction(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.PIN_CHANNEL), 0)
        // the stored pin: the menu now offers Unpin; the group is not muted
        await("Unpin offered") { offered(GroupChannelMenuItem.UNPIN_CHANNEL) && !offered(GroupChannelMenuItem.PIN_CHANNEL) }
        assertEquals(false, serverChannels().first { it.id == group }.members!!.single { it.contactResponse.id == app.user.id }.muted)
        menu.performIdentifierAction(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.UNPIN_CHANNEL), 0)
        await("Pin offered again") { offered(GroupChannelMenuItem.PIN_CHANNEL) && !offered(GroupChannelMenuItem.UNPIN_CHANNEL) }
    }

    @Test
    fun aGroupMutedFromItsMenuIsUnmutedFromIt() {
        val (group, menu) = lunchClubsMenu()
        fun offered(item: GroupChannelMenuItem) = menu.findItem(GroupChannelMenuItem.toIndex(item))?.isVisible == true
        fun muted() = serverChannels().first { it.id == group }.members!!.single { it.contactResponse.id == app.user.id }.muted
        await("Mute offered") { offered(GroupChannelMenuItem.MUTE_CHANNEL) && !offered(GroupChannelMenuItem.UNMUTE_CHANNEL) }
        menu.performIdentifierAction(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.MUTE_CHANNEL), 0)
        // muted at the server and stored: the menu now offers Unmute
        await("muted, Unmute offered") { muted() && offered(GroupChannelMenuItem.UNMUTE_CHANNEL) && !offered(GroupChannelMenuItem.MUTE_CHANNEL) }
        menu.performIdentifierAction(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.UNMUTE_CHANNEL), 0)
        await("unmuted, Mute offered again") { !muted() && offered(GroupChannelMenuItem.MUTE_CHANNEL) && !offered(GroupChannelMenuItem.UNMUTE_CHANNEL) }
    }

    /** Bob's group "Lunch club" with Ada and his message in it, opened from home's chats: the group's id and its toolbar's menu. */
    private fun lunchClubsMenu(): Pair<String, Menu> {
        val group = bob.api.createChannel(CreateChannelRequest(bobUser.id, "Lunch club", ChannelType.GROUP, listOf(app.user.id))).blockingGet().body()!!.id
        runBlocking { bob.api.postSingleMessage(group, SendMessageRequest("g1", SendMessageRequest.MessageData("Pizza on Friday?"))) }
        return group to openFromHome("Lunch club", GroupChannelActivity::class.java).get().binding.toolbar.menu
    }

    /** Home's chats tab, its row showing [text] tapped: the channel screen it opens. */
    private fun <T : ChannelActivity> openFromHome(text: String, type: Class<T>): ActivityController<T> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 1)).setup()
        await("the row") { home.get().window.decorView.row(text) != null }
        while (shadowOf(app).nextStartedActivity != null) Unit
        home.get().window.decorView.row(text)!!.performClick()
        val next = opened()
        assertEquals(type.name, next.component!!.className)
        home.pause().stop()
        return Robolectric.buildActivity(type, next).setup()
    }

    @Test
    fun aChannelMutedFromTheListsLongPressIsMutedAtTheServer() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 1)).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.channels_fragment_recycler_view)!!
        await("Bob's row") { list.row("Lunch at noon?") != null }
        list.longPress("Lunch at noon?")
        actionItem(home, R.id.channelActionMute).performClick()
        await("muted at the server") { serverChannels().single().members!!.single { it.contactResponse.id == app.user.id }.muted == true }
        await("the row's muted icon") { list.row("Lunch at noon?")?.findViewById<View>(R.id.channel_item_muted)?.isShown == true }
    }

    /** The row shown at the top of the laid-out list. */
    private fun RecyclerView.topRow() = takeIf { !isLayoutRequested && !hasPendingAdapterUpdates() }?.findChildViewUnder(1f, 1f)

    /** A finger held on the list's row showing [text] until the long press, then lifted (once the rows' avatars show: they size the rows). */
    private fun RecyclerView.longPress(text: String) {
        await("the rows' avatars") { !isLayoutRequested && row(text) != null
            && (0 until childCount).all { getChildAt(it).findViewById<ImageView>(R.id.avatar_view_image)?.drawable != null } }
        val row = row(text)!!
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1,
            arrayOf(MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_FINGER }),
            arrayOf(MotionEvent.PointerCoords().apply { x = row.left + row.width / 2f; y = (maxOf(row.top, 0) + minOf(row.bottom, height)) / 2f }),
            0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
        dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN))
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        dispatchTouchEvent(touch(MotionEvent.ACTION_UP))
    }

    /** The action mode bar's button for [id], once it shows. */
    private fun actionItem(screen: Activity, id: Int): View {
        val item = { screen.window.decorView.all().firstOrNull { it is ActionMenuItemView && it.itemData.itemId == id && it.isShown } }
        await("the action mode's item") { item() != null }
        return item()!!
    }

    /** Types [text] into the channel screen's box and sends it; it reaches the server's channel. */
    private fun send(screen: ChannelActivity, channel: String, text: String) {
        val chatBox = screen.binding.chatBox.binding
        chatBox.inputEditText.setText(text)
        await("send enabled") { chatBox.emojiButton.isEnabled }
        chatBox.emojiButton.performClick()
        await("the sent message at the server") { runBlocking { bob.api.getMessages(channel, 0, 20, "created,ASC", null, null, null) }.body()!!.content.any { it.messageData?.message == text } }
    }

    private fun View.row(text: String): View? = if (this is RecyclerView) (0 until childCount).map { getChildAt(it) }.find { text in it.texts() }
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).row(text) } }

    private fun serverChannels() = bob.api.getChannels(0, 20, true, null).blockingGet().body()!!.content

    @Test
    fun pickingAColleagueCreatesTheChannel() {
        val screen = Robolectric.buildActivity(CreateChannelActivity::class.java).setup().get()
        await("Bob's row") { screen.window.decorView.row("Bob Lee") != null }
        screen.window.decorView.row("Bob Lee")!!.performClick()
        // the server answers with the channel the two already share, and the screen closes on it
        await("the screen closes") { screen.isFinishing }
        assertEquals(listOf(channelId), serverChannels().map { it.id })
    }

    @Test
    fun aNamedGroupIsCreatedAndOpens() {
        // the colleagues the app knows: its contact sync (as at start) brings Bob
        runBlocking { (app.graph.chatSyncer.get() as ChatSyncer).syncContactsRest() }
        val picker = Robolectric.buildActivity(CreateGroupChannelActivity::class.java).setup().get()
        await("Bob's row") { picker.window.decorView.row("Bob") != null }
        // the signed-in user is not offered (the server adds the creator)
        assertEquals(null, picker.window.decorView.row("Ada"))
        picker.window.decorView.row("Bob")!!.performClick()
        await("Bob selected") { picker.window.decorView.find<RecyclerView>().adapter!!.itemCount == 1 }
        picker.window.decorView.find<FloatingActionButton>().performClick()
        val screen = Robolectric.buildActivity(GroupNameActivity::class.java, shadowOf(picker).nextStartedActivityForResult.intent).setup().get()
        val name = screen.findViewById<TextView>(R.id.editTextGroupName)!!
        name.setText("Lunch club")
        ShadowLooper.idleMainLooper()
        screen.findViewById<View>(R.id.fBtnCreateGroupChannel)!!.performClick()
        await("the group at the server") { serverChannels().any { it.name == "Lunch club" && it.type == ChannelType.GROUP } }
        val group = serverChannels().first { it.name == "Lunch club" }
        assertEquals(setOf(bobUser.id, app.user.id), group.members!!.map { it.contactResponse.id }.toSet())
        // the new group opens (over home)
        val next = generateSequence { opened() }.first { it.component!!.className == GroupChannelActivity::class.java.name }
        assertEquals(group.id, next.getStringExtra("channelId"))
    }

    @Test
    fun addingAMemberUpdatesTheGroup() {
        val carol = app.server.addUser("carol@tenant.test", "pass1234", "Carol", "King")
        val group = bob.api.createChannel(CreateChannelRequest(bobUser.id, "Lunch club", ChannelType.GROUP, listOf(app.user.id))).blockingGet().body()!!.id
        // the colleagues the app knows: its contact sync (as at start) brings Carol
        runBlocking { (app.graph.chatSyncer.get() as ChatSyncer).syncContactsRest() }
        val screen = Robolectric.buildActivity(ManageGroupChannelContactsActivity::class.java, Intent(app, ManageGroupChannelContactsActivity::class.java)
            .putExtra("channelId", group).putExtra("groupName", "Lunch club").putParcelableArrayListExtra("contacts", arrayListOf(bobUser.toContact()))).setup().get()
        await("Carol's row") { screen.window.decorView.row("Carol") != null }
        screen.window.decorView.row("Carol")!!.performClick()
        await("Carol selected") { screen.window.decorView.find<RecyclerView>().adapter!!.itemCount == 2 }
        screen.window.decorView.find<FloatingActionButton>().performClick()
        await("the members at the server") { serverChannels().first { it.id == group }.members!!.map { it.contactResponse.id }.toSet() == setOf(bobUser.id, app.user.id, carol.id) }
        await("the screen closes") { screen.isFinishing }
    }

    @Test
    fun groupDetailsShowTheMembersAndRenameTheGroup() {
        val group = bob.api.createChannel(CreateChannelRequest(bobUser.id, "Lunch club", ChannelType.GROUP, listOf(app.user.id))).blockingGet().body()!!.id
        val screen = Robolectric.buildActivity(ChannelGroupDetailsActivity::class.java, Intent(app, ChannelGroupDetailsActivity::class.java)
            .putExtra("channelId", group)).setup().get()
        // the rename sends the members listed: await Bob's row, not only the count
        await("the members") { "2 members" in screen.window.decorView.texts() && screen.window.decorView.row("Bob") != null }
        val name = screen.findViewById<TextView>(R.id.channelGroupDetailsActivityTextInput)!!
        name.setText("Lunch crew")
        // the name's save button
        screen.binding.floatingActionButton.performClick()
        await("the new name at the server") { serverChannels().first { it.id == group }.name == "Lunch crew" }
        // renaming keeps the members
        assertEquals(setOf(bobUser.id, app.user.id), serverChannels().first { it.id == group }.members!!.map { it.contactResponse.id }.toSet())
    }

    @Test
    fun aGroupRenamedInItsDetailsShowsItsNewNameOnceTheyClose() {
        val group = bob.api.createChannel(CreateChannelRequest(bobUser.id, "Lunch club", ChannelType.GROUP, listOf(app.user.id))).blockingGet().body()!!.id
        runBlocking { bob.api.postSingleMessage(group, SendMessageRequest("g1", SendMessageRequest.MessageData("Pizza on Friday?"))) }
        val screen = openFromHome("Lunch club", GroupChannelActivity::class.java)
        screen.get().binding.toolbar.menu.performIdentifierAction(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.MESSENGER_CHANNEL_DETAILS), 0)
        screen.pause().stop()
        val details = Robolectric.buildActivity(ChannelGroupDetailsActivity::class.java, opened()).setup()
        await("the members") { details.get().window.decorView.row("Bob") != null }
        // a network slower than the screen's close: the server answers the rename half a second later
        app.server.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                app.server.dispatch(request).setHeadersDelay(if (request.method == "PUT") 500L else 0L, TimeUnit.MILLISECONDS)
        }
        details.get().findViewById<TextView>(R.id.channelGroupDetailsActivityTextInput)!!.setText("Lunch crew")
        details.get().binding.floatingActionButton.performClick()
        // the details close at once, back to the group
        assertTrue(details.get().isFinishing)
        details.pause().stop().destroy()
        screen.restart().resume()
        await("the new name in the group's toolbar") { screen.get().binding.channelNameTextView.text.toString() == "Lunch crew" }
    }

    @Test
    fun theGroupsAdminMakesAMemberAdminFromTheMembersSheet() {
        // Ada's group (its creator is its admin)
        val ada = AppClient(app.server, SignedInApp.LOGIN).apply { signIn(SignedInApp.PASSWORD) }
        val group = ada.api.createChannel(CreateChannelRequest(app.user.id, "Lunch club", ChannelType.GROUP, listOf(bobUser.id))).blockingGet().body()!!.id
        runBlocking { bob.api.postSingleMessage(group, SendMessageRequest("g1", SendMessageRequest.MessageData("Pizza on Friday?"))) }
        val screen = openFromHome("Lunch club", GroupChannelActivity::class.java).get()
        screen.binding.toolbar.menu.performIdentifierAction(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.MESSENGER_CHANNEL_DETAILS), 0)
        val details = Robolectric.buildActivity(ChannelGroupDetailsActivity::class.java, opened()).setup().get()
        memberOption(details, "Bob", app.getString(R.string.messaging_make_admin)).performClick()
        await("Bob is an admin at the server") { serverChannels().first { it.id == group }.members!!.single { it.contactResponse.id == bobUser.id }.role == "ADMIN" }
    }

    /** [member]'s row in the group's details tapped: the option labelled [label] of the sheet it opens, once it shows. */
    private fun memberOption(details: ChannelGroupDetailsActivity, member: String, label: String): View {
        await("$member's row") { details.window.decorView.row(member) != null }
        details.window.decorView.row(member)!!.performClick()
        val option = { (details.supportFragmentManager.findFragmentByTag("ChannelContactBottomSheet") as? DialogFragment)?.dialog?.window?.decorView?.all().orEmpty()
            .firstOrNull { it is TextView && it.text == label && it.isShown } }
        await("the option $label") { option() != null }
        return option()!!
    }

    @Test
    fun theGroupsAdminRemovesAMemberAndKeepsTheGroup() {
        val carol = app.server.addUser("carol@tenant.test", "pass1234", "Carol", "King")
        // Ada's group (its creator is its admin) with Bob and Carol
        val ada = AppClient(app.server, SignedInApp.LOGIN).apply { signIn(SignedInApp.PASSWORD) }
        val group = ada.api.createChannel(CreateChannelRequest(app.user.id, "Lunch club", ChannelType.GROUP, listOf(bobUser.id, carol.id))).blockingGet().body()!!.id
        runBlocking { bob.api.postSingleMessage(group, SendMessageRequest("g1", SendMessageRequest.MessageData("Pizza on Friday?"))) }
        val screen = openFromHome("Lunch club", GroupChannelActivity::class.java).get()
        screen.binding.toolbar.menu.performIdentifierAction(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.MESSENGER_CHANNEL_DETAILS), 0)
        val details = Robolectric.buildActivity(ChannelGroupDetailsActivity::class.java, opened()).setup().get()
        memberOption(details, "Carol", app.getString(R.string.shared_remove)).performClick()
        await("Carol removed at the server") { serverChannels().first { it.id == group }.members!!.map { it.contactResponse.id }.toSet() == setOf(app.user.id, bobUser.id) }
        // Ada keeps the group: Carol's row is gone from its members, Bob's stays, and the chat stays open
        await("Carol gone from the members") { details.window.decorView.row("Carol") == null && details.window.decorView.row("Bob") != null }
        assertEquals(false to false, screen.isFinishing to details.isFinishing)
    }

    @Test
    fun theGroupIsLeftFromItsDetails() {
        val group = bob.api.createChannel(CreateChannelRequest(bobUser.id, "Lunch club", ChannelType.GROUP, listOf(app.user.id))).blockingGet().body()!!.id
        val screen = Robolectric.buildActivity(ChannelGroupDetailsActivity::class.java, Intent(app, ChannelGroupDetailsActivity::class.java)
            .putExtra("channelId", group)).setup().get()
        val leave = app.getString(R.string.shared_leave)
        await("the leave label") { leave in screen.window.decorView.texts() }
        screen.window.decorView.all().filterIsInstance<TextView>().first { it.text == leave }.performClick()
        await("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("Ada has left the group at the server") { bob.api.getChannels(0, 20, true, null).blockingGet().body()!!.content
            .first { it.id == group }.members!!.none { it.contactResponse.id == app.user.id } }
    }

    @Test
    fun photoDetailsOpenAtTheChosenImage() {
        val images = arrayListOf(ImageSource(url = "https://tenant.test/a.png"), ImageSource(url = "https://tenant.test/b.png"))
        val screen = Robolectric.buildActivity(PhotoDetailActivity::class.java, Intent(app, PhotoDetailActivity::class.java)
            .putExtras(Bundle().apply { putSerializable("imageList", images); putInt("selected_image_index", 1) })).setup().get()
        // the pager shows the chosen image's page, filling the screen
        await("the second image's page") { screen.window.decorView.find<ViewPager2>().let { it.currentItem == 1 && it.height == screen.window.decorView.height } }
    }

    @Test
    fun theChannelsFilesAreListed() {
        runBlocking { bob.api.postSingleMessage(channelId, SendMessageRequest("b2", SendMessageRequest.MessageData(""),
            listOf(SendMessageRequest.Attachment("file-1", "application/pdf", "menu.pdf")))) }
        val screen = Robolectric.buildActivity(ChannelAttachmentsActivity::class.java, Intent(app, ChannelAttachmentsActivity::class.java)
            .putExtra("channelId", channelId)).setup().get()
        await("the file") { "menu.pdf" in screen.window.decorView.texts() }
    }

    private fun openChannel(last: String = "Lunch at noon?") = Robolectric.buildActivity(SingleChannelActivity::class.java, Intent(app, SingleChannelActivity::class.java)
        .putExtra("channelId", channelId).putExtra("recreateHomeActivity", false)).setup().get()
        .also { screen -> await("Bob's message") { screen.window.decorView.texts().any { last in it } } }

    /** Ada's messages at the server with their attachments' names. */
    private fun sentFiles() = runBlocking { bob.api.getMessages(channelId, 0, 20, "created,ASC", null, null, null) }.body()!!.content
        .filter { it.contactResponse?.id == app.user.id }.map { m -> m.attachmentResponse.orEmpty().map { it.name } }

    @Test
    fun aSentFileShowsOnceAndOpensOnTap() {
        val screen = openChannel()
        await("the live socket listens") { app.server.subscribed(app.user.id, "/user/topic/messaging") }
        val chatBox = screen.binding.chatBox.binding
        chatBox.buttonLayout.binding.documentButton.performClick()
        // the file picker answers with the chosen file's content uri
        val file = File(app.cacheDir, "menu.pdf").apply { writeText("%PDF-1.4 menu") }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "com.quaranix.geiger.engage.android.fileprovider", file)))
        await("send enabled for the file") { chatBox.emojiButton.isEnabled }
        chatBox.emojiButton.performClick()
        await("the file's message at the server") { sentFiles() == listOf(listOf("menu.pdf")) }
        // Bob answers after it: once his answer shows, the socket's echo of the file's message has come in too
        runBlocking { bob.api.postSingleMessage(channelId, SendMessageRequest("b2", SendMessageRequest.MessageData("Thanks!"))) }
        val items = { screen.messageAdapter.currentList.orEmpty() }
        await("Bob's answer") { items().any { (it as? MessageItem)?.message?.message == "Thanks!" } }
        // the send's answer and the echo are one message with one file
        assertEquals(1, items().count { (it as? AttachmentMessageItem)?.attachment?.name == "menu.pdf" })
        // the user scrolls to it (the list may show few rows)
        val list = screen.findViewById<RecyclerView>(R.id.messageListView)!!
        await("the file's row") { list.scrollToPosition(items().indexOfFirst { it is AttachmentMessageItem }); list.row("menu.pdf") != null }
        while (shadowOf(app).nextStartedActivity != null) Unit
        list.row("menu.pdf")!!.performClick()
        // the file opens in a viewer
        var view: Intent? = null
        await("the file opens") { shadowOf(app).nextStartedActivity?.also { view = it } != null }
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view!!.action to view!!.type)
        assertEquals("%PDF-1.4 menu", app.contentResolver.openInputStream(view!!.data!!)!!.reader().readText())
    }

    @Test
    @Config(application = BackgroundWorkersTest.App::class) // WorkManager's test driver stands for the device's scheduler
    fun aFileBobSentIsDownloadedAndOpensOnTap() {
        // Bob uploads a file and sends it to the channel
        val upload = runBlocking { bob.api.uploadFile(MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "menu.pdf", "%PDF-1.4 Bob's menu".toRequestBody("application/pdf".toMediaType())).build()) }.body()!!
        runBlocking { bob.api.postSingleMessage(channelId, SendMessageRequest("b2", SendMessageRequest.MessageData(""),
            listOf(SendMessageRequest.Attachment(upload.uid, "application/pdf", "menu.pdf")))) }
        val screen = openFromHome("Bob Lee", SingleChannelActivity::class.java).get()
        val items = { screen.messageAdapter.currentList.orEmpty() }
        val list = screen.findViewById<RecyclerView>(R.id.messageListView)!!
        await("the file's row") { list.scrollToPosition(items().indexOfFirst { it is AttachmentMessageItem }); list.row("menu.pdf") != null }
        while (shadowOf(app).nextStartedActivity != null) Unit
        list.row("menu.pdf")!!.performClick()
        // the download's work, which asks for a network: the device is online
        val transfers = { WorkManager.getInstance(app).getWorkInfosByTag(FileTransferWorker::class.java.name).get() }
        await("the download's work") { transfers().isNotEmpty() }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(transfers().single().id)
        // downloaded from the server, then opened in a viewer
        var view: Intent? = null
        await("the file opens") { shadowOf(app).nextStartedActivity?.also { view = it } != null }
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view!!.action to view!!.type)
        assertEquals("%PDF-1.4 Bob's menu", app.contentResolver.openInputStream(view!!.data!!)!!.reader().readText())
    }

    @Test
    fun aPhotoFromTheCameraIsSentToTheChannel() {
        val screen = openChannel()
        val chatBox = screen.binding.chatBox.binding
        chatBox.buttonLayout.binding.cameraButton.performClick()
        val capture = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // the camera answers with the photo's file
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(64)) }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        await("send enabled for the photo") { chatBox.emojiButton.isEnabled }
        chatBox.emojiButton.performClick()
        await("the photo's message at the server") { sentFiles() == listOf(listOf("photo.jpg")) }
    }

    /** A tenant whose users may delete their messages (its deleteMessage feature). */
    class Deleter : SignedInApp() {
        override fun prepare(server: standin.CompanyServer) {
            server.features = server.features.copy(deleteMessage = com.quaranix.messenger.android.io.model.receive.FeaturesResponseData(available = true))
        }
    }

    @Test
    @Config(application = Deleter::class)
    fun ownMessageIsDeletedFromItsOptions() {
        val screen = openChannel()
        send(screen, channelId, "Wrong chat, sorry")
        await("the sent message's row") { screen.window.decorView.row("Wrong chat, sorry") != null }
        screen.window.decorView.row("Wrong chat, sorry")!!.performLongClick()
        // the message's options: reply, copy and (the tenant lets users delete their messages) delete
        val delete = app.getString(R.string.shared_delete)
        val options = { (screen.supportFragmentManager.findFragmentByTag("OptionsBottomSheet") as? DialogFragment)?.dialog?.window?.decorView?.all().orEmpty()
            .filterIsInstance<app.channel.ui.BubbleLinearLayout>() }
        await("the delete option") { options().any { delete in it.texts() } }
        options().first { delete in it.texts() }.performClick()
        await("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the message deleted at the server") { serverMessages().single { it.clientId != "b1" }.messageData?.deleted == true }
        await("shown deleted") { app.getString(R.string.messaging_outgoing_deleted_message) in screen.window.decorView.texts() }
    }

    @Test
    fun aSentReplyEndsTheReply() {
        val screen = openFromHome("Bob Lee", SingleChannelActivity::class.java).get()
        await("Bob's message") { screen.window.decorView.row("Lunch at noon?") != null }
        screen.window.decorView.row("Lunch at noon?")!!.performLongClick()
        val reply = app.getString(R.string.shared_reply)
        val options = { (screen.supportFragmentManager.findFragmentByTag("OptionsBottomSheet") as? DialogFragment)?.dialog?.window?.decorView?.all().orEmpty()
            .filterIsInstance<app.channel.ui.BubbleLinearLayout>() }
        await("the reply option") { options().any { reply in it.texts() } }
        options().first { reply in it.texts() }.performClick()
        await("the reply bar") { screen.binding.replyingToView.isShown }
        val chatBox = screen.binding.chatBox.binding
        chatBox.inputEditText.setText("Yes, at noon")
        await("send enabled") { chatBox.emojiButton.isEnabled }
        chatBox.emojiButton.performClick()
        await("the reply at the server, quoting Bob's message") { serverMessages().any { it.messageData?.message == "> Lunch at noon?\n\nYes, at noon" } }
        // the reply has ended: the bar is gone and the next message quotes nothing
        await("the reply bar gone") { !screen.binding.replyingToView.isShown }
        send(screen, channelId, "See you there")
    }

    @Test
    fun aChatWithTwentyUnreadMessagesOpensAtTheFirstUnderTheUnreadMarker() {
        runBlocking { (1..20).forEach { bob.api.postSingleMessage(channelId, SendMessageRequest("r$it", SendMessageRequest.MessageData("Read $it"))) } }
        // Ada reads them in the chat, then leaves it
        openFromHome("Read 20", SingleChannelActivity::class.java).also { c -> await("Bob's messages") {
            c.get().messageAdapter.currentList.orEmpty().count { (it as? MessageItem)?.message?.message?.startsWith("Read") == true } == 20 } }.pause().stop().destroy()
        await("read at the server") { serverChannels().single().members!!.first { it.contactResponse.id == app.user.id }.unreadCount == 0L }
        await("the live socket listens") { app.server.subscribed(app.user.id, "/user/topic/messaging") }
        runBlocking { (1..20).forEach { bob.api.postSingleMessage(channelId, SendMessageRequest("u$it", SendMessageRequest.MessageData("Unread $it"))) } }
        val screen = openFromHome("Unread 20", SingleChannelActivity::class.java).get()
        val list = screen.binding.messageList
        val marker = (screen.scrollToUnreadHandlerLazy.value as app.channel.ui.UnreadHeaderController).unreadHeaderView
        val shown = { text: String -> list.row(text)?.takeIf { it.bottom > 0 && it.top < list.height } }
        // the first unread message is on screen with the marker's room above it, and the marker reads so
        await("the first unread message under the unread marker") { shown("Unread 1")?.let { list.layoutManager!!.getTopDecorationHeight(it) } ?: 0 > 0
            && app.getString(R.string.messaging_channel_unread_messages) in marker.texts() }
        // it stays there while the app's contact sync (as at a new user's start) stores the colleagues
        runBlocking { (app.graph.chatSyncer.get() as ChatSyncer).syncContactsRest() }
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertTrue("still on screen", shown("Unread 1") != null)
        // Ada's answer then shows at the bottom
        val chatBox = screen.binding.chatBox.binding
        chatBox.inputEditText.setText("On my way")
        await("send enabled") { chatBox.emojiButton.isEnabled }
        chatBox.emojiButton.performClick()
        // the list takes it while the clock stands (a device's threads take far less than the scroll's delay), then it scrolls to it
        val until = System.currentTimeMillis() + 30_000
        while (screen.messageAdapter.currentList.orEmpty().none { (it as? MessageItem)?.message?.message == "On my way" } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        await("her answer at the bottom") { shown("On my way") != null }
    }

    private fun serverMessages() = runBlocking { bob.api.getMessages(channelId, 0, 20, "created,ASC", null, null, null) }.body()!!.content

    /** A tenant with voice messages on (WorkManager's test driver stands for the device's scheduler: a voice message downloads to play). */
    class VoiceApp : BackgroundWorkersTest.App() {
        override fun prepare(server: CompanyServer) {
            server.features = FeaturesResponse(voiceMessaging = FeaturesResponseData(available = true))
        }
    }

    /** The empty box's record button tapped, the microphone allowed when the system asks: the file the recorder writes. */
    private fun record(screen: ChannelActivity): File {
        val chatBox = screen.binding.chatBox.binding
        await("the record button, no send button") { chatBox.startRecordingButton.isShown && !chatBox.emojiButton.isShown }
        chatBox.startRecordingButton.performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        await("recording") { shadowOf(screen.mediaRecorder).outputPath != null && chatBox.stopRecordingButton.isShown }
        // the device's recorder writes the audio (Robolectric's MediaRecorder writes none)
        return File(shadowOf(screen.mediaRecorder).outputPath).apply { writeBytes(ByteArray(2048)) }
    }

    @Test
    @Config(application = VoiceApp::class)
    fun aVoiceMessageIsRecordedAndSent() {
        val screen = openChannel()
        record(screen)
        screen.binding.chatBox.binding.stopRecordingButton.performClick()
        // the stand-in holds an m4a audio file named as the message list tells a voice message
        val sent = { serverMessages().filter { it.contactResponse?.id == app.user.id }.flatMap { it.attachmentResponse.orEmpty() } }
        await("the voice message at the server") { sent().singleOrNull()?.let { it.contentType == "audio/x-m4a"
            && MessageListAdapter.VOICE_MESSAGE_FILE_PATTERN.matches(it.name!!) } == true }
        // the chat shows it as a voice message: downloaded on its tap, it offers playing for its length
        val list = screen.findViewById<RecyclerView>(R.id.messageListView)!!
        val row = { list.all().filterIsInstance<FileTransferMessageView>().singleOrNull() }
        await("the voice message's row") { row()?.downloadButton?.isShown == true }
        row()!!.downloadButton.performClick()
        val transfers = { WorkManager.getInstance(app).getWorkInfosByTag(FileTransferWorker::class.java.name).get() }
        await("the download's work") { transfers().isNotEmpty() }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(transfers().single().id)
        await("its play button and length") { row()?.playButton?.isShown == true && row()?.messageData?.text == "0:03" }
        row()!!.playButton.performClick()
        await("playing") { row()!!.mediaPlayer.isPlaying && row()!!.pauseButton.isShown }
    }

    @Test
    @Config(application = VoiceApp::class)
    fun aCancelledRecordingSendsNothing() {
        val screen = openChannel()
        val recording = record(screen)
        val chatBox = screen.binding.chatBox.binding
        chatBox.cancelRecordingText.performClick()
        await("the recording discarded") { !recording.exists() && chatBox.inputEditText.isShown }
        // a typed text offers sending instead of recording; Ada's only message at the stand-in is the text
        chatBox.inputEditText.setText("Call you later")
        await("the send button, no record button") { chatBox.emojiButton.isShown && chatBox.emojiButton.isEnabled && !chatBox.startRecordingButton.isShown }
        chatBox.emojiButton.performClick()
        await("the text at the server") { serverMessages().any { it.messageData?.message == "Call you later" } }
        assertEquals(listOf(emptyList<String>()), sentFiles())
    }

    @Test
    fun singleChannelDetailsShowThePartnerAndArchiveTheChannel() {
        // Bob's group too, which stays listed
        val group = bob.api.createChannel(CreateChannelRequest(bobUser.id, "Lunch club", ChannelType.GROUP, listOf(app.user.id))).blockingGet().body()!!.id
        runBlocking { bob.api.postSingleMessage(group, SendMessageRequest("g1", SendMessageRequest.MessageData("Pizza on Friday?"))) }
        val screen = openChannel()
        shadowOf(screen).clickMenuItem(chat.ChannelMenuItem[chat.ChannelMenuItem.CHANNEL_DETAILS])
        val details = Robolectric.buildActivity(ChannelSingleDetailsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        await("Bob among the members") { details.adapter.channelMembers.orEmpty().any { it.member.displayName == "Bob Lee" } }
        // a member's row opens the member's options; "View" opens the profile (for a user who may see others' profiles)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("global_permissions", setOf("USE_MESSAGING", "ACCESS_OTHER_USER_PROFILE")).commit()
        // the user scrolls to Bob's row (the list may show one row only)
        details.window.decorView.find<RecyclerView>().scrollToPosition(details.adapter.channelMembers.orEmpty().indexOfFirst { it.member.displayName == "Bob Lee" })
        await("Bob's row") { details.window.decorView.row("Bob") != null }
        details.window.decorView.row("Bob")!!.performClick()
        val view = app.getString(R.string.shared_view)
        await("the member's options") { (details.supportFragmentManager.findFragmentByTag("ChannelContactBottomSheet") as? DialogFragment)
            ?.dialog?.window?.decorView?.all().orEmpty().any { it is TextView && it.text == view } }
        (details.supportFragmentManager.findFragmentByTag("ChannelContactBottomSheet") as DialogFragment).dialog!!.window!!.decorView.all()
            .first { it is TextView && it.text == view }.performClick()
        val profile = generateSequence { opened() }.first { it.component!!.className == ContactDetailsActivity::class.java.name }
        assertEquals(bobUser.id, profile.getStringExtra("contactId"))
        details.window.decorView.all().filterIsInstance<TextView>().first { it.text == details.getString(R.string.messaging_channel_archive) }.performClick()
        await("Ada has left the channel at the server") { serverChannels().first { it.id == channelId }.members!!.none { it.contactResponse.id == app.user.id } }
        // home's chats list the group only
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("key_tab_to_select", 1)).setup().get()
        await("the group listed, the archived chat not") { home.window.decorView.row("Lunch club") != null && home.window.decorView.row("Lunch at noon?") == null }
    }

    @Test
    fun aFileLinkInAMessageOpensTheFileDetails() {
        app.server.files["space/f1"] = buildJsonObject {
            put("id", "f1"); put("name", "plan.pdf"); put("senderId", "space"); put("length", 12); put("created", 1); put("modified", 2)
            putJsonObject("target") { put("name", "file"); putJsonObject("params") { put("id", "f1"); put("senderId", "space"); put("libraryId", "l") } }
        }
        val link = "https://${app.server.domain}/files/space/f1"
        runBlocking { bob.api.postSingleMessage(channelId, SendMessageRequest("b2", SendMessageRequest.MessageData("The plan: $link"))) }
        val screen = openChannel(link)
        // the user taps the link in the message text
        val text = screen.window.decorView.all().filterIsInstance<TextView>().first { link in it.text }
        // a point of the text's first line over the link, found as the text's movement method finds the link under a touch
        val x = (0 until text.width).first { text.layout.getOffsetForHorizontal(0, it.toFloat()).let { at -> (text.text as Spanned)
            .getSpans(at, at, URLSpan::class.java).isNotEmpty() } } + text.totalPaddingLeft + 0f
        val y = text.totalPaddingTop + 1f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { text.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        // the app's https link goes out as a view intent, which the app's own launcher takes
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to link, view.action to view.dataString)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        Robolectric.buildActivity(MainActivity::class.java, view).setup()
        val home = opened()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        val next = opened()
        assertEquals(FileDetailsActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(FileDetailsActivity::class.java, next).setup().get()
        await("the file's name") { "plan.pdf" in details.window.decorView.texts() }
    }

    /** The first view of type T (depth first). */
    private inline fun <reified T : View> View.find(): T = all().filterIsInstance<T>().first()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
}
