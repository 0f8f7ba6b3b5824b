package start

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppClient

/** Another app shares a text or a file: the share screen lists the user's channels, the picked channel opens with it, and it is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ShareReceiverTest {
    private val app = SignedInApp.get()

    @After
    fun stop() = app.close()

    private fun View.row(text: String): View? = if (this is RecyclerView) (0 until childCount).map { getChildAt(it) }.find { text in it.texts() }
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).row(text) } }

    private val bob = AppClient(app.server, "bob@tenant.test")
    private lateinit var channelId: String

    @Before
    fun bobsChannel() = runBlocking {
        app.deviceServices()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("global_permissions", setOf("USE_MESSAGING")).commit()
        val bobUser = app.server.addUser("bob@tenant.test", "hunter22", "Bob", "Lee")
        bob.signIn("hunter22")
        channelId = bob.api.createChannel(CreateChannelRequest(bobUser.id, null, ChannelType.SINGLE, listOf(app.user.id))).blockingGet().body()!!.id
        bob.api.postSingleMessage(channelId, SendMessageRequest("b1", SendMessageRequest.MessageData("Lunch at noon?")))
        Unit
    }

    /** The share screen for [share]: Bob's channel picked, the channel screen it opens. */
    private fun shareToBob(share: Intent): SingleChannelActivity {
        val screen = Robolectric.buildActivity(ShareReceiverActivity::class.java, share).setup().get()
        await("the channel row") { screen.window.decorView.row("Lunch at noon?") != null }
        screen.window.decorView.row("Lunch at noon?")!!.performClick()
        var next: Intent? = null
        await("the channel opens") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(SingleChannelActivity::class.java.name, next!!.component!!.className)
        assertEquals(channelId, next!!.getStringExtra("channelId"))
        return Robolectric.buildActivity(SingleChannelActivity::class.java, next).setup().get()
    }

    private fun serverMessages() = runBlocking { bob.api.getMessages(channelId, 0, 20, "created,ASC", null, null, null) }.body()!!.content

    @Test
    fun sharedTextGoesToThePickedChannel() {
        val channel = shareToBob(Intent(app, ShareReceiverActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "The menu: soup"))
        val chatBox = channel.binding.chatBox.binding
        await("the shared text in the chat box") { chatBox.inputEditText.text.toString() == "The menu: soup" }
        await("send enabled") { chatBox.emojiButton.isEnabled }
        chatBox.emojiButton.performClick()
        await("the message at the server") { serverMessages().any { it.messageData?.message == "The menu: soup" } }
    }

    @Test
    fun sharedFileGoesToThePickedChannel() {
        val file = File(app.cacheDir, "menu.pdf").apply { writeText("%PDF-1.4 menu") }
        val channel = shareToBob(Intent(app, ShareReceiverActivity::class.java).setAction(Intent.ACTION_SEND).setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(app, "com.quaranix.geiger.engage.android.fileprovider", file)))
        val chatBox = channel.binding.chatBox.binding
        // the shared file waits in the picked channel's chat box until sent
        await("the file in the chat box") { "menu.pdf" in channel.window.decorView.texts() }
        await("send enabled for the file") { chatBox.emojiButton.isEnabled }
        chatBox.emojiButton.performClick()
        await("the file's message at the server") {
            serverMessages().any { m -> m.contactResponse?.id == app.user.id && m.attachmentResponse.orEmpty().map { it.name } == listOf("menu.pdf") }
        }
    }
}
