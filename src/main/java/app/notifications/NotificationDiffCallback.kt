package app.notifications

import androidx.recyclerview.widget.DiffUtil.ItemCallback as ItemDiffCallback

internal class NotificationDiffCallback : ItemDiffCallback<NotificationUIListItem>() {
    /**
     * Items match only when fully equal; contents count as the same when ids match.
     */
    override fun areItemsTheSame(oldItem: NotificationUIListItem, newItem: NotificationUIListItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: NotificationUIListItem, newItem: NotificationUIListItem) = oldItem.notification.id == newItem.notification.id
}
