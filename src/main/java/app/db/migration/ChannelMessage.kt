package app.db.migration

import app.content.Contact
import app.content.Message
import com.quaranix.messenger.android.io.persistence.data.Attachment
import info.MessageAlignment
import info.MessageBoundary

/**
 * The attachment and contact are non-null, so every item needs both; selected is mutable and
 * starts false.
 */
data class ChannelMessage(
    override val message: Message,
    val contact: Contact,
    val isBeginningOf: MessageBoundary,
    val isEndOf: MessageBoundary,
    val alignment: MessageAlignment,
    val attachment: Attachment,
    var selected: Boolean = false
) : PageSyncTask() {

    /**
     * Item identity follows the message id.
     */
    override val itemId: Any?
        get() = message.id
}
