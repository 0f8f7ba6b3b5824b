/*
 * Models notification kinds as a sealed hierarchy: each known kind is a singleton object carrying
 * its wire string in type, any other string goes into UnknownNotificationType, and toString
 * returns that string.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep

/***
 * Sealed class representing all supported notification types.
 */

@Keep
sealed class NotificationType(open val type: String) {

    /**
     * Empty companion object, so extension members can be declared on NotificationType.Companion.
     */
    companion object;

    /***
     * Fallback only.
     */

    @Keep
    data class UnknownNotificationType(override val type: String) : NotificationType(type)

    @Keep
    object MemberDisabled : NotificationType("MODULE.MESSAGING.CHANNELS.MEMBER.DISABLED")

    @Keep
    object NameChange : NotificationType("MODULE.MESSAGING.NOTIFICATION.NAME_CHANGE")

    @Keep
    object MemberJoin : NotificationType("MODULE.MESSAGING.NOTIFICATION.MEMBER_JOIN")

    @Keep
    object MemberLeave : NotificationType("MODULE.MESSAGING.NOTIFICATION.MEMBER_LEAVE")

    override fun toString(): String = type
}
