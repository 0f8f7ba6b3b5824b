package app.data.response

import app.data.response.common.TimelineData2
import kotlinx.serialization.Serializable

/**
 * Only id, author, recipients, typeName, itemType and modified must be present in the JSON. Other
 * fields fall back to their defaults when absent. remoteReference becomes "" rather than null
 * unless JSON sends an explicit null.
 */
@Serializable
data class TimelineItemResponse2(
    val id: String,
    val author: SenderItemResponse2,
    val recipients: List<SenderItemResponse2>?,
    val typeName: String,
    val itemType: ItemType,
    val created: Long = 0,
    val modified: Long,
    val data: TimelineData2? = null,
    val stickyExpiry: Long? = null,
    val restricted: Boolean? = null,
    val unread: Boolean? = null,
    val parentPublic: Boolean? = null,
    val remoteReference: String? = "",
    val reportThresholdExceeded: Boolean? = false,
    val relevantShare: RelevantShareResponse? = null,
    val attachments: List<AttachmentResponse>? = null,
    val permissions: PermissionsResponse2? = null,
    val subscriptionInfo: SubscriptionInfoResponse? = null,
    val linkPreviews: List<LinkPreviewResponse>? = null,
    val videoPreviews: List<VideoPreviewResponse>? = null,
    val praisedSenders: List<SenderItemResponse2>? = null,
) {
    /**
     * Builds an item with no id, empty typeName, ItemType.OTHER, and created and modified both 0.
     * Fields not passed keep their declared defaults.
     */
    constructor(
        author: SenderItemResponse2,
        recipients: List<SenderItemResponse2>?,
        data: TimelineData2?,
        stickyExpiry: Long?,
        restricted: Boolean?,
        unread: Boolean?,
        parentPublic: Boolean?,
        reportThresholdExceeded: Boolean?,
    ) : this(
        id = "",
        author = author,
        recipients = recipients,
        typeName = "",
        itemType = ItemType.OTHER,
        modified = 0,
        data = data,
        stickyExpiry = stickyExpiry,
        restricted = restricted,
        unread = unread,
        parentPublic = parentPublic,
        reportThresholdExceeded = reportThresholdExceeded,
    )
}
