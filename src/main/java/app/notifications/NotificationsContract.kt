package app.notifications

/** The notification list's row taps. */
interface NotificationsContract {
    interface ClickHandler {
        fun onNotificationClicked(holder: NotificationViewHolder)
    }
}
