package app.notifications

import app.ui.state.ItemDiffCallback

internal class NotificationDiffCallback : ItemDiffCallback<NotificationUIListItem>() {
    /**
     * Items match only when fully equal; contents count as the same when ids match.
     */
    override fun areItemsSame(oldItem: NotificationUIListItem, newItem: NotificationUIListItem) = oldItem == newItem
    override fun areContentsSame(oldItem: NotificationUIListItem, newItem: NotificationUIListItem) = oldItem.notification.id == newItem.notification.id
}
