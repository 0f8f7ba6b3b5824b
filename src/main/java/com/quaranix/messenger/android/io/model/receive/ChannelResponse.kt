package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.content.Channel
import app.sync.Identifiable

/**
 * Every property has a default, so a JSON object missing any key still parses; the adapter only
 * fails on an explicit null for id, deleted or updatedId.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ChannelResponse(
    val id: String = Channel.CREATOR.getInstance().id,
    val deleted: Boolean = false,
    override val updatedId: Long = Long.MIN_VALUE,
    val name: String? = "",
    val type: ChannelType? = ChannelType.GROUP,
    val updated: Long? = 0,
    val members: List<NestedUser>? = emptyList(),
    @Json(name = "lastCreatedMessage")
    val lastMessage: MessageResponse? = null,
) : Identifiable {


    /**
     * Members whose role is exactly "ADMIN" become admins; a null member list gives null admins
     * and isMuted false.
     */
    fun toChannel(myUserId: String): Channel {
        // The role match is case-sensitive, so "admin" is not counted.
        val admins = members?.filter { "ADMIN" == it.role }?.map { it.contactResponse.id }
        return Channel(
            id = id,
            type = type,
            name = name,
            updated = updated,
            updatedId = updatedId,
            lastMessageId = lastMessage?.toMessage()?.id,
            admins = admins,
            deleted = deleted,
            isMuted = members?.find { it.contactResponse.id == myUserId }?.muted ?: false
        )
    }

    @JsonClass(generateAdapter = true)
    data class NestedUser(
        @Json(name = "user")
        val contactResponse: ContactResponse,
        val role: String = "",
        val active: Boolean = false,
        val deleted: Boolean = false,
        val muted: Boolean = false,
        val unreadCount: Long = 0L,
    )
}
