package app.db.migration

import app.content.Message

data class NotificationMessage(
    override val message: Message,
) : PageSyncTask() {

    /**
     * Item identity follows the message id.
     */
    override val itemId: Any?
        get() = message.id
}
