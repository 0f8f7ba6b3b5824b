/*
 * Holds one timeline item as parsed from server JSON and turns it into the app's TimelineItem. The
 * mapping reads whatever values the mutable comment, like-count and praised-sender fields hold at
 * call time. The companion provides one lazily built blank instance that every caller shares.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import app.content.TimelineItem

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time. It throws if id, author, typeName, itemType or
 * modified is missing from the JSON, and it uses the declared default for a missing created,
 * likeCountResponse or nullable field. typeName and modified are parsed but not passed on by
 * toTimelineItem.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TimelineItemResponse(
    val id: String,
    val author: SenderItemResponse,
    val recipients: List<SenderItemResponse>?,
    val typeName: String,
    val itemType: TimelineItemType,
    val created: Long = 0,
    val modified: Long,
    val data: TimelineData?,
    val stickyExpiry: Long?,
    val restricted: Boolean?,
    val unread: Boolean?,
    val parentPublic: Boolean?,
    val remoteReference: String? = "",
    val reportThresholdExceeded: Boolean? = false,
    val relevantShare: RelevantShareResponse? = null,
    val attachments: List<AttachmentResponse>? = null,
    @Json(name = "_permissions") val permissions: PermissionsResponse? = null,
    @Json(name = "subscriptionInfo") val subscriptionInfo: SubscriptionInfoResponse? = null,
    val linkPreviews: List<LinkPreviewResponse>? = null,
    val videoPreviews: List<VideoPreviewResponse>? = null,
    var commentsResponse: ContentResponse<CommentResponse>? = null,
    var likeCountResponse: LikeCountResponse = LikeCountResponse(0),
    var praisedSenders: List<SenderItemResponse>? = null,
) {
    /**
     * Builds the domain model. Only the first recipient is kept, and timelineSenderId is always an
     * empty string rather than the server value. Absent attachments become an empty list, and absent
     * comments count as 0.
     */
    fun toTimelineItem() = TimelineItem(
        id = id,
        data = this.data,
        timelineSenderId = "",
        author = this.author,
        recipient = recipients?.firstOrNull(),
        itemType = itemType,
        created = created,
        stickyExpiry = stickyExpiry,
        restricted = restricted,
        unread = unread,
        parentPublic = parentPublic,
        remoteReference = remoteReference,
        reportThresholdExceeded = reportThresholdExceeded,
        likeCountResponse = likeCountResponse,
        relevantShareResponse = relevantShare,
        attachment = attachments?.map {
            // Each attachment is converted with this item's id as its first argument and an empty
            // string as its second.
            it.toAttachment(id, "")
        } ?: emptyList(),
        commentCount = commentsResponse?.numberOfElements ?: 0,
        linkPreviews = linkPreviews,
        videoPreviews = videoPreviews,
        permissions = permissions,
        subscriptionToken = subscriptionInfo?.token,
        articleId = data?.article?.id,
        praisedSenders = praisedSenders
    )

    companion object {
        // Placeholder item with blank values
        private val EMPTY by lazy {
            // Built once, on the first call to empty(). Fields not listed here keep their declared
            // defaults, for example likeCountResponse becomes LikeCountResponse(0).
            TimelineItemResponse(
                id = "",
                author = SenderItemResponse("", "", 0L, 0L, "", "", "", true, ImageUrls("", ""), "", false),
                recipients = emptyList(),
                typeName = "",
                itemType = TimelineItemType.OTHER,
                created = 0L,
                modified = 0L,
                data = TimelineData(),
                stickyExpiry = 0L,
                restricted = false,
                unread = false,
                parentPublic = false,
                remoteReference = "",
                reportThresholdExceeded = false,
                relevantShare = null,
                permissions = null,
                commentsResponse = null
            )
        }

        // Returns the same instance on every call, not a copy. Assigning commentsResponse,
        // likeCountResponse or praisedSenders on the result therefore changes it for every other
        // caller too.
        fun empty() = EMPTY
    }
}
