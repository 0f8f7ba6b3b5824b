package app.notifications

import androidx.recyclerview.widget.DiffUtil.ItemCallback as ItemDiffCallback

internal class NotificationDiffCallback : ItemDiffCallback<NotificationUIListItem>() {
    /**
     * Items match when ids match; contents count as the same only when fully equal.
     */
    override fun areItemsTheSame(oldItem: NotificationUIListItem, newItem: NotificationUIListItem) = oldItem.notification.id == newItem.notification.id
    override fun areContentsTheSame(oldItem: NotificationUIListItem, newItem: NotificationUIListItem) = oldItem == newItem
}
