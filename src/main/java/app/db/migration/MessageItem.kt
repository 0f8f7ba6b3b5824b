package app.db.migration

import app.content.Message
import app.ui.state.ListItem

/**
 * A row of the chat message list: a message with attachment (AttachmentMessageItem) or a
 * notification message; the row's identity is its itemId.
 */
abstract class MessageItem : ListItem() {
    abstract val message: Message

    abstract val itemId: Any?

    override fun getId(): Any? = itemId
}
