package account

import android.app.Application
import android.content.Context
import android.text.Spanned
import android.text.style.ImageSpan
import app.content.Contact
import app.content.Message
import app.content.SyncingState
import app.core.UserColorHelper
import app.db.migration.SharedPrefsStorage
import app.notification.MessagePreviewRenderer
import app.notification.NotificationTextFormatter
import com.quaranix.messenger.android.io.model.NotificationType
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The channel list's last-message line: deleted notes, the sender prefix and the attachment marker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPreviewTextTest {
    private val context = RuntimeEnvironment.getApplication()
    private val storage = SharedPrefsStorage(context.getSharedPreferences("preview", Context.MODE_PRIVATE),
        context.resources, Moshi.Builder().build()).apply { userId = "me" }
    private val renderer = MessagePreviewRenderer(NotificationTextFormatter(context.resources), context,
        UserColorHelper(context, storage))
    private val anna = Contact.EMPTY.copy(id = "anna", firstName = "Anna")

    private fun message(from: String, body: String?, deleted: Boolean = false, attachments: Boolean? = null,
                        type: NotificationType? = null) =
        Message("m1", null, "c1", body, type, "Anna", "Team", 1L, from, 0L, SyncingState.DELIVERED, attachments, deleted)

    @Test
    fun deletedMessagesAndTheSenderPrefix() {
        assertEquals("You deleted this message.", renderer.buildPreview(message("me", "x", deleted = true), null))
        assertEquals("This message was deleted.", renderer.buildPreview(message("anna", "x", deleted = true), anna))
        assertEquals("You: Hi", renderer.buildPreview(message("me", "Hi"), null).toString())
        assertEquals("Anna: Hi", renderer.buildPreview(message("anna", "Hi"), anna).toString())
        // a blank first name and a chat notice get no prefix
        assertEquals("Hi", renderer.buildPreview(message("anna", "Hi"), anna.copy(firstName = " ")).toString())
        assertEquals("Anna renamed the chat to Team",
            renderer.buildPreview(message("anna", null, type = NotificationType.NameChange), anna).toString())
    }

    @Test
    fun anAttachmentWithoutTextShowsTheMarkerAndTheLabel() {
        val preview = renderer.buildPreview(message("anna", " ", attachments = true), anna) as Spanned
        assertEquals("Anna: :paperclip: Attachment", preview.toString())
        val icon = preview.getSpans(0, preview.length, ImageSpan::class.java).single()
        assertEquals(6 to 17, preview.getSpanStart(icon) to preview.getSpanEnd(icon))
    }
}
