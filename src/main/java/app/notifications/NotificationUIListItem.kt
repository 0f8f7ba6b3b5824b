package app.notifications

import app.content.BaseTimelineItem
import app.content.Notification2

data class NotificationUIListItem(
    val notification: Notification2,
    val mentions: List<Notification2>?
) : BaseTimelineItem() {
    /**
     * Keyed by the notification id so rows keep identity across list updates.
     */
    override fun getId(): Any? = notification.id
}
