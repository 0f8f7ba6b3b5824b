package app.callbacks

/** The page-loaded callback TrimNotificationsContinuation hands to loadNotifications; no body in the first commit. */
class CallbackSwitch(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
