/*
 * Holds one saved bookmark as an immutable, Java-serializable value: its id, author and optional
 * recipient, the bookmarked target's id and type, paging fields, and optional payload fields for
 * different item kinds. Moshi's @Json annotations map the wire keys "link", "cta" and "type" onto
 * survey-named properties. The getters at the end return existing fields under other names without
 * transforming them.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Java serialization of an instance throws NotSerializableException if any non-null nested value
 * isn't Serializable, so every nested type here must stay serializable.
 */
data class SavedBookMarkItem(
    val idBookmark: String,
    val created: Long?,
    val author: SenderItemResponse,
    val recipient: SenderItemResponse?,
    val targetId: String,
    val targetType: String,
    val content: String?,
    val message: String?,
    val readConfirmation: Boolean?,
    val wasDeleted: Boolean,
    val totalElements: Long,
    val last: Boolean?,
    val pageable: Long,
    val itemType: TimelineItemType,
    val event: SharedEventData?,
    val article: ArticleTimelineData?,
    val page: TimelinePage?,
    val workspace: TimelinePage?,
    val relevantSharedData: SharedTargetDataResponse?,
    val targetItemId: String,
    val attachment: List<Attachment>?,
    val linkPreviews: List<LinkPreviewResponse>?,
    val videoPreviews: List<VideoPreviewResponse>?,
    val storyTarget: StoryTargetItemResponse?,
    val isReadConfirmed: Boolean?,
    val teaserTitle: String?,
    val teaserContent: String?,
    val teaserMedia: List<TeaserMedia>?,
    @Json(name = "link")
    val surveyLink: String?,
    @Json(name = "cta")
    val surveyButtonText: String?,
    val title: String?,
    @Json(name = "type")
    val surveyType: String?,
    val isTimelinePoll: Boolean?
) : Serializable {
    // The bookmark row's names (app.bookmark.TimelineItemViewHolder) for the fields above.
    val timelinePage get() = page
    /**
     * workspacePage returns workspace, which has the same TimelinePage type as page but is a
     * separate field.
     */
    val workspacePage get() = workspace
    val sharedEvent get() = event
    /**
     * readConfirmed forwards isReadConfirmed, not readConfirmation; both are nullable and
     * independent.
     */
    val readConfirmed get() = isReadConfirmed
    val timelinePoll get() = isTimelinePoll
    /**
     * attachments is the same list reference as attachment, and a null list stays null rather than
     * becoming empty.
     */
    val attachments get() = attachment
}
