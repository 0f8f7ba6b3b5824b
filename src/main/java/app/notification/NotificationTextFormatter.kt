/*
 * Turns a message into display text: notification messages get a localized sentence filled with
 * the message's notification arguments, and ordinary messages return their own text.
 */
package app.notification

import android.content.res.Resources
import app.content.Message
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.NotificationType

class NotificationTextFormatter(
    private val resources: Resources
) {

    fun formatText(
        message: Message
    ): String? {
        // A null notification type skips the block, so the elvis returns message.message, which
        // may itself be null; unknown types show their raw type string instead of a localized one.
        return message.notificationType?.let { type ->
            val arg1 = message.notificationArg1
            val arg2 = message.notificationArg2
            val text = when(type) {
                is NotificationType.MemberJoin -> resources.getString(R.string.messaging_notification_member_join, arg1)
                is NotificationType.MemberLeave -> resources.getString(R.string.messaging_notification_member_leave, arg1)
                is NotificationType.MemberDisabled -> resources.getString(R.string.messaging_notification_member_disabled, arg1)
                is NotificationType.NameChange -> resources.getString(R.string.messaging_notification_name_change, arg1, arg2)
                is NotificationType.UnknownNotificationType -> type.type
            }

            text
        } ?: message.message
    }
}
