package com.quaranix.messenger.android.io.model

/**
 * Maps a stored or received notification type string to its NotificationType; unknown strings
 * become UnknownNotificationType.
 */
object NotificationTypeParser {
    fun parse(type: String): NotificationType = when (type) {
        NotificationType.MemberDisabled.type -> NotificationType.MemberDisabled
        NotificationType.NameChange.type -> NotificationType.NameChange
        NotificationType.MemberJoin.type -> NotificationType.MemberJoin
        NotificationType.MemberLeave.type -> NotificationType.MemberLeave
        else -> NotificationType.UnknownNotificationType(type)
    }
}
