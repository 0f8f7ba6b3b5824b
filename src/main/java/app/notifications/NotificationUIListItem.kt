package app.notifications

import app.content.BaseTimelineItem
import app.content.Contact
import app.content.Notification2
import app.timeline.ContactRepository

data class NotificationUIListItem(
    val notification: Notification2,
    val mentions: List<Contact>?
) : BaseTimelineItem() {
    /**
     * A row of the notification table; its mentions are not looked up (null: the row shows each
     * @slug in bold).
     */
    constructor(row: Any, contacts: ContactRepository) : this(row as Notification2, null)

    /**
     * Keyed by the notification id so rows keep identity across list updates.
     */
    override fun getId(): Any? = notification.id
}
