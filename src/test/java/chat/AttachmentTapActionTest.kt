package chat

import app.channel.ui.AttachmentActionResolver
import app.content.Contact
import app.content.Message
import app.db.migration.AttachmentMessageItem
import app.sync.Downloaded
import app.sync.Failed
import app.sync.Queued
import app.sync.Started
import app.sync.Uploaded
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.persistence.data.Attachment
import info.Alignment
import info.GroupPosition
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A tap on an attachment row (AttachmentActionResolver over the row's transfer status): done transfers
 * open, a failed one retries (a stored image opens its copy first), a running one cancels, a queued one
 * does nothing.
 */
class AttachmentTapActionTest {

    private val picked = ArrayList<String>()

    private fun actionFor(attachment: Attachment) = AttachmentActionResolver(
        { picked.add("open") }, { picked.add("fallback") },
        AttachmentMessageItem(Message(channelId = "c", created = 0L), Contact.EMPTY, GroupPosition.None, GroupPosition.None, Alignment.LEFT, attachment),
        { picked.add("image") }, { picked.add("retry") }, { picked.add("cancel") }
    )

    @Test
    fun eachTransferStatusPicksItsAction() {
        val file = Attachment(id = "a", channelId = "c", name = "report.pdf")
        listOf(Uploaded, Downloaded, Failed, Started(), Queued).forEach { actionFor(file)(it)() }
        assertEquals(listOf("open", "open", "retry", "cancel"), picked)

        picked.clear()
        val image = Attachment(id = "b", channelId = "c", contentType = AttachmentType.IMAGE, storage = AttachmentStorage.LOCAL_FILE_LIBRARY)
        actionFor(image)(Failed)()
        assertEquals(listOf("image"), picked)
    }
}
