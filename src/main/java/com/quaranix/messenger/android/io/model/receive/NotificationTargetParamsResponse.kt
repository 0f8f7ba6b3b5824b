/*
 * Holds the identifiers carried by a notification target's params object. Every field is nullable,
 * so a missing or null JSON key simply becomes null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationTargetParamsResponse(
    val id: String?,
    val appId: String?,
    val appKey: String?,
    val appSlug: String?,
    val senderId: String?,
    val senderSlug: String?,
    val senderType: String?,
    val parentId: String?,
    val libraryId: String?,
    val subCommentId: String?,
    val parentTargetId: String?,
    val parentTargetType: String?,
    val parentTargetAppId: String?,
)
