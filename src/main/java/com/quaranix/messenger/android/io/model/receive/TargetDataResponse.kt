/*
 * Holds one timeline item as received in JSON, with its author, content, recipients and optional
 * attachments and previews.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TargetDataResponse(
    val id: String,
    val created: Long,
    val author: SenderItemResponse,
    val data: TimelineData,
    var recipients: List<SenderItemResponse>?,
    val itemType: TimelineItemType,
    val attachments: List<AttachmentResponse>?,
    var linkPreviews: List<LinkPreviewResponse>?,
    var videoPreviews: List<VideoPreviewResponse>?,
    var remoteReference: String? = ""
)
