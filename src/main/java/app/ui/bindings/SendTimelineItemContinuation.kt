/*
 * Converts a TimelineItemResponse2 field by field into a TimelineItemResponse, saves it for the
 * model's sender, and then marks the model as submitting. Nested objects are rebuilt through
 * ResponseMappers or direct constructor calls. Each nullable list or object stays null when
 * absent, and an empty list maps to an empty list.
 */
package app.ui.bindings

import app.data.mapping.ResponseMappers
import app.data.response.TimelineItemResponse2
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.AttachmentMetadata
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.ImageMetaData
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse

/**
 * A suspend function, so the save can suspend the caller. Because the flag is set after the call,
 * a save that throws leaves submittingFlag unchanged.
 */
suspend fun sendTimelineItem(
    request: TimelineItemResponse2,
    model: CreatePollOrKudosViewModel,
) {
    // with(request) makes the request's properties readable unqualified, so bare names like id and
    // author below come from the request, while the lambda parameter e refers to each nested
    // element.
    with(request) {
        // The item type is looked up in TimelineItemType.map by its value, and unknown values
        // become OTHER. A null storage name becomes "UNKNOWN". valueOf throws
        // IllegalArgumentException for any name AttachmentStorage lacks, which aborts the save.
        // Attachment metadata keeps only the image part: width, height and orientation, passed by
        // position. The lone null is positional, so it must stay at its parameter's position among
        // the named arguments. Like counts are not carried over; every saved item starts with
        // LikeCountResponse.EMPTY.
        model.timelineInteractor.saveTimelineItem(
            model.senderId,
            TimelineItemResponse(
                id = id,
                author = ResponseMappers.toSenderItemResponse(author),
                recipients = recipients?.map { ResponseMappers.toSenderItemResponse(it) },
                typeName = typeName,
                itemType = TimelineItemType.map[itemType.value] ?: TimelineItemType.OTHER,
                created = created,
                modified = modified,
                data = data?.let { ResponseMappers.toTimelineData(it) },
                stickyExpiry = stickyExpiry,
                restricted = restricted,
                unread = unread,
                parentPublic = parentPublic,
                remoteReference = remoteReference,
                reportThresholdExceeded = reportThresholdExceeded,
                relevantShare = relevantShare?.let { e ->
                    RelevantShareResponse(
                        id = e.id,
                        author = ResponseMappers.toSenderItemResponse(e.author),
                        recipient = e.recipient?.let { ResponseMappers.toSenderItemResponse(it) },
                        data = ResponseMappers.toTimelineData(e.data),
                        unread = e.unread,
                        stickyExpiry = e.stickyExpiry,
                        created = e.created
                    )
                },
                attachments = attachments?.map { e ->
                    AttachmentResponse(
                        id = e.id,
                        name = e.name,
                        contentType = e.contentType,
                        length = e.length,
                        created = e.created,
                        modified = e.modified,
                        downloadUrl = e.downloadUrl,
                        fileId = e.fileId,
                        modelId = e.modelId,
                        storage = AttachmentStorage.valueOf(e.storage?.name ?: "UNKNOWN"),
                        storageAvailable = e.storageAvailable,
                        metadata = e.metadata?.let { m ->
                            AttachmentMetadata(
                                image = m.image?.let { i ->
                                    ImageMetaData(
                                        i.width,
                                        i.height,
                                        i.orientation
                                    )
                                }
                            )
                        }
                    )
                },
                permissions = permissions?.let { e ->
                    PermissionsResponse(
                        edit = e.edit,
                        like = e.like,
                        share = e.share,
                        comment = e.comment,
                        delete = e.delete,
                        actAsSender = e.actAsSender,
                        accessOriginalAuthor = e.accessOriginalAuthor,
                        sticky = e.sticky,
                        manageApps = e.manageApps,
                        manage = e.manage,
                        report = e.report
                    )
                },
                subscriptionInfo = subscriptionInfo?.let { SubscriptionInfoResponse(token = it.token) },
                linkPreviews = linkPreviews?.map { e ->
                    LinkPreviewResponse(
                        id = e.id,
                        title = e.title,
                        description = e.description,
                        url = e.url,
                        tld = e.tld,
                        internal = e.internal,
                        senderId = e.senderId,
                        imageBlobUid = e.imageBlobUid,
                        contentType = e.contentType,
                        name = e.name,
                        imageUrl = e.imageUrl,
                        thumbnailUrl = e.thumbnailUrl,
                        iconUrl = e.iconUrl,
                        type = e.type,
                        position = e.position
                    )
                },
                videoPreviews = videoPreviews?.map { e ->
                    VideoPreviewResponse(
                        id = e.id,
                        type = e.type,
                        position = e.position,
                        videoUrl = e.videoUrl,
                        width = e.width,
                        height = e.height,
                        url = e.url,
                        thumbnailUrl = e.thumbnailUrl,
                        title = e.title,
                        description = e.description
                    )
                },
                null,
                likeCountResponse = LikeCountResponse.EMPTY,
                praisedSenders = praisedSenders?.map { ResponseMappers.toSenderItemResponse(it) }
            )
        )
    }
    // Set only once saveTimelineItem has returned, so observers of submittingFlag see true after
    // the item is stored.
    model.submittingFlag.value = true
}
