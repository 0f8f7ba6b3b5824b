/*
 * Models a timeline item as read through kotlinx.serialization, with nested sender, attachment,
 * preview, permission and subscription responses. The serializer's constructor receives each
 * element plus a bitmask of which ones were read, throws MissingFieldException for required ones
 * and fills defaults for the rest. The companion object's element serializers share the same index
 * order as the constructor parameters, and serializer() hands out the shared
 * TimelineItemResponseSerializer object. A second constructor builds an instance from sender, data
 * and flag fields alone.
 */
package app.data.response

import com.quaranix.messenger.android.io.model.receive.TimelineItemType as ItemType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Declaration order fixes each element's index and mask bit, so reordering fields breaks both the
 * masks and childSerializers. For example, recipients is index 2 (0x4), created 5 (0x20), modified
 * 6 (0x40), remoteReference 12 (0x1000) and reportThresholdExceeded 13 (0x2000). Recipients is
 * nullable but still has no default, so it must be present, even as null.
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
    val data: TimelineData? = null,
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
    val linkPreviews: List<LinkPreviewResponse2>? = null,
    val videoPreviews: List<VideoPreviewResponse2>? = null,
    val praisedSenders: List<SenderItemResponse2>? = null,
) {
    /**
     * Sets id and typeName to "", itemType to OTHER and modified to 0. Created stays 0,
     * remoteReference stays "", and relevantShare, attachments, permissions, subscriptionInfo and
     * all preview and praise lists stay null. Each of the eight arguments is passed through
     * unchanged, including a null reportThresholdExceeded.
     */
    constructor(
        author: SenderItemResponse2,
        recipients: List<SenderItemResponse2>?,
        data: TimelineData?,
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

    /**
     * The serializer's constructor in the serialization plugin's form: bit n of [seen] tells that element n was read;
     * an element not read keeps its default; id, author, recipients, typeName, itemType and modified must be read.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, id: String?, author: SenderItemResponse2?, recipients: List<SenderItemResponse2>?, typeName: String?,
        itemType: ItemType?, created: Long, modified: Long, data: TimelineData?, stickyExpiry: Long?, restricted: Boolean?,
        unread: Boolean?, parentPublic: Boolean?, remoteReference: String?, reportThresholdExceeded: Boolean?,
        relevantShare: RelevantShareResponse?, attachments: List<*>?, permissions: PermissionsResponse2?,
        subscriptionInfo: SubscriptionInfoResponse?, linkPreviews: List<*>?, videoPreviews: List<*>?,
        praisedSenders: List<SenderItemResponse2>?,
    ) : this(
        id ?: throw MissingFieldException("id", "TimelineItemResponse"),
        author ?: throw MissingFieldException("author", "TimelineItemResponse"),
        if (seen and 0x4 != 0) recipients else throw MissingFieldException("recipients", "TimelineItemResponse"),
        typeName ?: throw MissingFieldException("typeName", "TimelineItemResponse"),
        itemType ?: throw MissingFieldException("itemType", "TimelineItemResponse"),
        if (seen and 0x20 != 0) created else 0,
        if (seen and 0x40 != 0) modified else throw MissingFieldException("modified", "TimelineItemResponse"),
        data, stickyExpiry, restricted, unread, parentPublic, if (seen and 0x1000 != 0) remoteReference else "",
        if (seen and 0x2000 != 0) reportThresholdExceeded else false, relevantShare,
        attachments as List<AttachmentResponse>?, permissions, subscriptionInfo,
        linkPreviews as List<LinkPreviewResponse2>?, videoPreviews as List<VideoPreviewResponse2>?, praisedSenders,
    )

    /**
     * The serializer array has 21 entries, one for each constructor field in declaration order.
     * Entry 4 is the named-enum serializer for ItemType, and entries 15, 18, 19 and 20 are list
     * serializers. The array is cast unchecked to KSerializer<Any>, so a wrong entry would only
     * fail when that element is encoded or decoded.
     */
    companion object {
        /** The element serializers by index, as the serialization plugin keeps them for the serializer. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any>> = arrayOf<KSerializer<*>>(
            String.serializer(), SenderItemResponseSerializer, ListSerializer(SenderItemResponseSerializer),
            String.serializer(), jsonNamedEnumSerializer("ItemType", ItemType.entries.toTypedArray()), Long.serializer(),
            Long.serializer(), TimelineDataSerializer, Long.serializer(), Boolean.serializer(), Boolean.serializer(),
            Boolean.serializer(), String.serializer(), Boolean.serializer(), RelevantShareResponseSerializer,
            ListSerializer(AttachmentResponseSerializer), PermissionsResponseSerializer, SubscriptionInfoResponseSerializer,
            ListSerializer(LinkPreviewResponseSerializer), ListSerializer(VideoPreviewResponseSerializer),
            ListSerializer(SenderItemResponseSerializer),
        ) as Array<KSerializer<Any>>

        // Returns the same TimelineItemResponseSerializer object on every call, since this class
        // takes no type parameters.
        fun serializer(): KSerializer<TimelineItemResponse2> = TimelineItemResponseSerializer
    }
}
