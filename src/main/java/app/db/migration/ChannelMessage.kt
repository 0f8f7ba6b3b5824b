/*
 * Wraps an attachment message as a MessageItem, together with its contact, grouping, alignment and
 * attachment.
 */
package app.db.migration

import app.content.Contact
import app.content.Message
import com.quaranix.messenger.android.io.persistence.data.Attachment
import info.Alignment
import info.GroupPosition

data class AttachmentMessageItem(
    override val message: Message,
    val contact: Contact,
    val isBeginningOf: GroupPosition,
    val isEndOf: GroupPosition,
    val alignment: Alignment,
    val attachment: Attachment,
    var selected: Boolean = false
) : MessageItem() {

    /**
     * The item id is the message id, which selected does not change, though selected still counts
     * in data-class equality.
     */
    override val itemId: Any?
        get() = message.id
}
