/*
 * MessageItem that holds only a Message; its item id is the message id.
 */
package app.db.migration

import app.content.Message

data class NotificationMessageItem(
    override val message: Message,
) : MessageItem() {

    override val itemId: Any?
        get() = message.id
}
