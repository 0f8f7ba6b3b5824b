/*
 * Holds one message as received from the server and converts it into the app's Message model. The
 * nested classes mirror the nested data object, which carries the text, a notification key with
 * two arguments, and a deleted flag.
 */
package com.quaranix.messenger.android.io.model.receive

import app.content.Message
import app.content.SyncingState

import androidx.annotation.Keep

import com.quaranix.messenger.android.io.model.NotificationType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.sync.Identifiable

@JsonClass(generateAdapter = true)
@Keep
data class MessageResponse(
    val id: String = "",
    val channelId: String = "",
    val created: Long = 0L,
    @Json(name = "author") val contactResponse: ContactResponse? = null,
    @Json(name = "clientMessageId") val clientId: String? = "",
    @Json(name = "data") val messageData: MessageData? = null,
    @Json(name = "updatedId") val _updatedId: Long? = Long.MIN_VALUE,
    @Json(name = "attachments")
    val attachmentResponse: List<AttachmentResponse>? = null,
) : Identifiable {

    /**
     * A missing updatedId and an explicit JSON null both end up as Long.MIN_VALUE here.
     */
    override val updatedId: Long
        get() = _updatedId ?: Long.MIN_VALUE

    /**
     * The server id goes to serverId, while clientId becomes the local id, falling back to "-1"
     * when the JSON carried clientMessageId: null. The notification key, s1 and s2 travel as
     * notificationType and the two arguments, and the syncing state is always DELIVERED.
     */
    fun toMessage(): Message {
        val notificationType = messageData?.notification?.notificationType
        val messageKey = messageData?.notification?.messageArgs?.s1
        val arg0 = messageData?.notification?.messageArgs?.s2

        // True only for a present, non-empty list; both null and [] give false.
        val hasAttachment = attachmentResponse?.isNotEmpty() ?: false

        return Message(
            id = clientId ?: "-1",
            serverId = id,
            channelId = channelId,
            message = messageData?.message,
            notificationType = notificationType,
            notificationArg1 = messageKey,
            notificationArg2 = arg0,
            created = created,
            contact = contactResponse?.toContact()?.id,
            updatedId = updatedId,
            syncingState = SyncingState.DELIVERED,
            hasAttachments = hasAttachment,
            deleted = messageData?.deleted ?: false,
        )
    }

    @JsonClass(generateAdapter = true)
    data class MessageData(
        val message: String? = "",
        val notification: Notification? = null,
        val deleted: Boolean = false,
    )

    @JsonClass(generateAdapter = true)
    data class Notification(
        @Json(name = "messageKey") val notificationType: NotificationType? = null,
        val messageArgs: MessageArgs? = null,
    )

    @JsonClass(generateAdapter = true)
    data class MessageArgs(
        val s1: String? = "",
        val s2: String? = "",
    )
}
