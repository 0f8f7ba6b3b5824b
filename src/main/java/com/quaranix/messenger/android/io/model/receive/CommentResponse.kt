/*
 * Holds one comment as received from the server. Through toComment it flattens into the persisted
 * Comment: the target becomes its id and type name, and the author becomes just its id.
 * Attachments and the author's other fields are not carried over.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.Comment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Defaults apply when a key is absent, so a comment without removed reads as not removed, and one
 * without subCommentCount reads as 0.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CommentResponse(
    val id: String,
    val author: SenderItemResponse? = null,
    val created: Long,
    val modified: Long,
    val message: String?,
    val edited: Boolean?,
    val removed: Boolean = false,
    val reportThresholdExceeded: Boolean? = false,
    val attachments: List<AttachmentResponse>? = null,
    @Json(name = "_permissions") val permissions: PermissionsResponse? = null,
    var likeCountResponse: LikeCountResponse? = null,
    var subCommentCount: Int? = 0,
    val target: CommentTargetResponse,
    val subscriptionInfo: SubscriptionInfoResponse? = null,
    val token: String? = null
) : Serializable {

    // The subscription token takes precedence over the comment's own token.
    fun toComment(): Comment = Comment(
        id,
        target.id,
        target.typeName,
        author?.id,
        created,
        modified,
        message,
        edited,
        removed,
        reportThresholdExceeded,
        permissions,
        subCommentCount,
        likeCountResponse,
        subscriptionInfo?.token ?: token
    )
}
