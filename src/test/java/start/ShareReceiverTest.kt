package start

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppClient

/** Another app shares a text: the share screen lists the user's channels, the picked channel opens with the text, and it is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class ShareReceiverTest {
    private val app = SignedInApp.get()

    @After
    fun stop() = app.close()

    private fun View.row(text: String): View? = if (this is RecyclerView) (0 until childCount).map { getChildAt(it) }.find { text in it.texts() }
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).row(text) } }

    @Test
    fun sharedTextGoesToThePickedChannel() = runBlocking {
        app.deviceServices()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("global_permissions", setOf("USE_MESSAGING")).commit()
        val bob = AppClient(app.server, "bob@tenant.test")
        val bobUser = app.server.addUser("bob@tenant.test", "hunter22", "Bob", "Lee")
        bob.signIn("hunter22")
        val channelId = bob.api.createChannel(CreateChannelRequest(bobUser.id, null, ChannelType.SINGLE, listOf(app.user.id))).blockingGet().body()!!.id
        bob.api.postSingleMessage(channelId, SendMessageRequest("b1", SendMessageRequest.MessageData("Lunch at noon?")))

        val share = Intent(app, ShareReceiverActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "The menu: soup")
        val screen = Robolectric.buildActivity(ShareReceiverActivity::class.java, share).setup().get()
        await("the channel row") { screen.window.decorView.row("Lunch at noon?") != null }
        screen.window.decorView.row("Lunch at noon?")!!.performClick()
        var next: Intent? = null
        await("the channel opens") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(SingleChannelActivity::class.java.name, next!!.component!!.className)
        assertEquals(channelId, next!!.getStringExtra("channelId"))

        val channel = Robolectric.buildActivity(SingleChannelActivity::class.java, next).setup().get()
        val chatBox = channel.binding.chatBox.binding
        await("the shared text in the chat box") { chatBox.inputEditText.text.toString() == "The menu: soup" }
        await("send enabled") { chatBox.emojiButton.isEnabled }
        chatBox.emojiButton.performClick()
        await("the message at the server") {
            runBlocking { bob.api.getMessages(channelId, 0, 20, "created,ASC", null, null, null) }.body()!!.content.any { it.messageData?.message == "The menu: soup" }
        }
    }
}
