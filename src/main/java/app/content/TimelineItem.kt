/*
 * Models one timeline entry as a serializable data class whose fields are all mutable, with a
 * no-argument constructor that fills in empty placeholders. As a CommentTarget, it sends BLOG and
 * WIKI items to their embedded article in data for the target id, sender, subscription token and
 * topic, while every other item type uses the item's own id, author and token. Read-only derived
 * properties give a card its title, content, background and attachments from data. toPermissionSet
 * turns the nullable permissions response into a Permissions value. The attachment list is
 * @Transient, so Java serialization skips it and a deserialized item holds null there.
 */
package app.content

import app.news.CommentTarget
import app.sync.LikeBlogArticleTopic
import app.sync.LikeTimelineItemTopic
import app.sync.LikeWikiArticleTopic
import app.sync.ReactionBlogArticleTopic
import app.sync.ReactionTimelineItemTopic
import app.sync.ReactionWikiArticleTopic
import app.sync.SubscriptionDestination
import com.quaranix.messenger.android.io.persistence.data.Attachment as AttachmentItemResponse
import com.quaranix.messenger.android.io.persistence.data.TeaserMedia
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.LinkPreviewResponse as LinkPreviewItemResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.ShareableTypeEnum
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse as VideoPreviewItemResponse
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import java.io.Serializable

/**
 * Every property is a var, and the generated equals and hashCode cover all constructor properties,
 * so changing any of them on a stored instance also changes how it compares and hashes.
 */
data class TimelineItem (
    var internalId: Int? = null,
    override var id: String,
    var data: TimelineData?,
    var timelineSenderId: String,
    var author: SenderItemResponse,
    var recipient: SenderItemResponse?,
    var itemType: TimelineItemType,
    var created: Long,
    var stickyExpiry: Long?,
    var restricted: Boolean?,
    var unread: Boolean?,
    var parentPublic: Boolean?,
    var remoteReference: String?,
    var reportThresholdExceeded: Boolean?,
    var likeCountResponse: LikeCountResponse?,
    var relevantShareResponse: RelevantShareResponse?,
    @Transient var attachment: List<AttachmentItemResponse>?,
    var commentCount: Int?,
    var linkPreviews: List<LinkPreviewItemResponse>?,
    var videoPreviews: List<VideoPreviewItemResponse>?,
    override var permissions: PermissionsResponse?,
    var subscriptionToken: String?,
    var articleId: String? = null,
    var savedBookmark: Boolean = false,
    var bookMarkId: String? = "",
    var isPostConfirmed: Boolean = false,
    var storyTarget: StoryTargetItemResponse? = null,
    override var subscribedForNotifications: Boolean = false,
    var isTranslatable: Boolean = false,
    var praisedSenders: List<SenderItemResponse>? = null,
    var failed: Boolean = false

) : Serializable, CommentTarget {
    /**
     * Construct a empty TimelineItem
     */
    constructor() : this(
        null,
        "",
        null,
        "",
        SenderItemResponse("", "", 0, 0, "", "", "", true, ImageUrls("", ""), "", false),
        null,
        TimelineItemType.OTHER,
        0,
        0,
        null,
        null,
        null,
        "",
        false,
        null,
        null,
        null,
        0,
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        false,
        "",
        false,
        null,
        false,
        false,
        null
    )

    /**
     * The item read with its share (DismissRelevantShareAction, after POST /web/shares/{id}/read), in the first commit's
     * name: isHidden = false is the item's unread flag.
     */
    fun copy(isHidden: Boolean, relevantShareResponse: RelevantShareResponse?) =
        copy(unread = isHidden, relevantShareResponse = relevantShareResponse)

    /** True when the item has a sticky expiry; callers compare the expiry with now. */
    val sticky: Boolean get() = stickyExpiry != null

    // A story's parts as its card shows them: the data's title and content, the first teaser
    // image as background, the item's attachments.
    val title get() = data?.title
    val content get() = data?.content
    /**
     * Takes the first teaser media of type IMAGE; null when data or teaserMedia is null or no
     * entry is an image, so a teaser with no image gives no background.
     */
    val background get() = data?.teaserMedia?.firstOrNull { it.type == TeaserMedia.TeaserMediaType.IMAGE }?.url
    /**
     * Mirrors the transient attachment field, so it reads null after the item has gone through
     * Java serialization.
     */
    val attachments get() = attachment
    /** The id the item is stored and translated under (the shared-post card's name). */
    val persistentId get() = id
    /** Whether the item's poll takes more than one answer: the poll data carries no such setting, so single choice. */
    val allowMultiChoiceAnswer: Boolean get() = false

    /**
     * Maps each item type to the value used when sharing the item.
     */
    fun getShareableTypeValue(): String {
        return when (itemType) {
            TimelineItemType.BLOG -> {
                ShareableTypeEnum.BLOG_ARTICLE.value
            }
            TimelineItemType.WIKI -> {
                ShareableTypeEnum.WIKI_ARTICLE.value
            }
            TimelineItemType.EVENT -> {
                ShareableTypeEnum.EVENT.value
            }
            // POST and the else branch give the same value, so every type other than BLOG, WIKI
            // and EVENT, including OTHER from the empty constructor, shares as a timeline item.
            TimelineItemType.POST -> {
                ShareableTypeEnum.TIMELINE_ITEM.value
            }
            else -> {
                ShareableTypeEnum.TIMELINE_ITEM.value
            }
        }
    }

    /**
     * Missing permissions default to false for edit, like, share and comment, while delete, actAsSender,
     * accessOriginalAuthor and sticky stay null.
     */
    fun toPermissionSet(): Permissions {
        // For example, with permissions null the result has edit, like, share and comment false
        // and the other four null, and it carries this item's id.
        return Permissions(
            id = id,
            edit = permissions?.edit ?: false,
            like = permissions?.like ?: false,
            share = permissions?.share ?: false,
            comment = permissions?.comment ?: false,
            delete = permissions?.delete,
            actAsSender = permissions?.actAsSender,
            accessOriginalAuthor = permissions?.accessOriginalAuthor,
            sticky = permissions?.sticky
        )
    }

    /**
     * For BLOG and WIKI the item's own subscriptionToken is ignored, and the result is null if
     * data, article or subscriptionInfo is null.
     */
    override val commentSubscriptionToken: String?
        get() = run {
            when (itemType) {
                TimelineItemType.BLOG,
                TimelineItemType.WIKI -> data?.article?.subscriptionInfo?.token
                else -> subscriptionToken
            }
        }
    /**
     * For BLOG and WIKI a missing data or article gives an empty string rather than null, so
     * callers get a non-null id that may be empty. Other types return the item id.
     */
    override val realTargetId: String
        get() {
            return when (itemType) {
                TimelineItemType.BLOG,
                TimelineItemType.WIKI -> data?.article?.id ?: ""
                else -> id
            }
        }
    /**
     * Follows the same split as realTargetId: the article sender's id, or an empty string when any
     * link is null, for BLOG and WIKI, and the author's id otherwise.
     */
    override val senderId: String
        get() = run {
            when (itemType) {
                TimelineItemType.BLOG,
                TimelineItemType.WIKI -> data?.article?.sender?.id ?: ""
                else -> author.id
            }
        }
    /**
     * Only BLOG and WIKI get their own target type, so EVENT counts as a timeline item here even
     * though getShareableTypeValue gives it its own value.
     */
    override val targetType: TargetTypeEnum
        get() {
            return when (itemType) {
                TimelineItemType.BLOG -> TargetTypeEnum.BLOG_ARTICLE
                TimelineItemType.WIKI -> TargetTypeEnum.WIKI_ARTICLE
                else -> TargetTypeEnum.TIMELINE_ITEM
            }
        }

    /**
     * The flag chooses between the Reaction topic and the Like topic for the item's kind. For
     * example, WIKI with false gives LikeWikiArticleTopic, and POST with true gives
     * ReactionTimelineItemTopic.
     */
    override fun subscriptionDestination(isCommentFeature: Boolean): SubscriptionDestination {
        return when (itemType) {
            TimelineItemType.BLOG -> if (isCommentFeature) ReactionBlogArticleTopic else LikeBlogArticleTopic
            TimelineItemType.WIKI -> if (isCommentFeature) ReactionWikiArticleTopic else LikeWikiArticleTopic
            else -> if (isCommentFeature) ReactionTimelineItemTopic else LikeTimelineItemTopic
        }
    }
}
