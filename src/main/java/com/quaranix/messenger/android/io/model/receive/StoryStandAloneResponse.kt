/*
 * Models a story returned on its own by the server and turns it into a timeline entry. Moshi
 * parses JSON into the data class. The app then calls toTimelineItemWithAttachment with an already
 * resolved author to get a STORY_POST item that the timeline code can render.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.content.TimelineItem
import app.content.TimelineItemWithAttachment
import com.quaranix.messenger.android.io.model.send.StoryChannel
import com.quaranix.messenger.android.io.model.send.StoryPublisher
import com.quaranix.messenger.android.io.model.send.StorySettings
import com.quaranix.messenger.android.io.model.send.StoryTeaserSettings
import com.quaranix.messenger.android.io.persistence.data.TeaserMedia
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StoryStandAloneResponse(
    val content: String,
    val contents: List<Content>,
    val channels: List<StoryChannel>,
    val targetSegments: List<String>,
    val settings: StorySettings,
    val teaserSettings: StoryTeaserSettings,
    val listeningSettings: ListeningSettings?,
    val approvals: List<Any>,
    val storyContents: List<StoryContent>,
    val id: String,
    val publishedAt: Long,
    val editedAt: Long?,
    val title: String,
    val excerpt: String,
    val teaserMedia: List<TeaserMedia>,
    val image: TeaserMedia?,
    val state: String,
    val created: Long,
    val modified: Long,
    val badges: List<String>,
    val authorId: String,
    val editorId: String?,
    val publisher: StoryPublisher,
    val scheduledAt: String?,
    val topics: List<Any?>,
    val approvalStatus: String,
    val permissions: Permissions?,
    val storyType: String?,
    val contentLanguages: List<String>,
    val advocacySettings: Any?,
    val newsletterSettings: Any?,
    val unpublishedAt: Long?,
    val unpublishedBy: String?

){
    /**
     * contents.first() throws NoSuchElementException when contents is empty, so the response must
     * have at least one content entry. The caller supplies the author. The story's own title,
     * excerpt, image and permissions are not copied, and every optional TimelineItem field is set
     * to null.
     */
    fun toTimelineItemWithAttachment(author: SenderItemResponse) : TimelineItemWithAttachment {
        // Only the first content body is kept; later entries in contents and storyContents are
        // dropped. timelineSenderId is the publisher's id rather than the story id, and the time shown is
        // created, not publishedAt.
        val storyTimelineItem = TimelineItem(
            id = id,
            data = TimelineData(
                message = contents.first().body
            ),
            timelineSenderId = publisher.id,
            author = author,
            recipient = null,
            itemType = TimelineItemType.STORY_POST,
            created = created,
            stickyExpiry = null,
            restricted = null,
            unread = null,
            parentPublic = null,
            remoteReference = null,
            reportThresholdExceeded = null,
            likeCountResponse = null,
            relevantShareResponse = null,
            attachment = null,
            commentCount = null,
            linkPreviews = null,
            videoPreviews = null,
            permissions = null,
            subscriptionToken = null,
        )
        // Attachments are always empty, even when teaserMedia or image are present. The permission
        // set comes from the item just built, not from this response's permissions field.
        return TimelineItemWithAttachment(
            timelineItem = storyTimelineItem,
            attachments = emptyList(),
            permissions = storyTimelineItem.toPermissionSet()
        )
    }
}
