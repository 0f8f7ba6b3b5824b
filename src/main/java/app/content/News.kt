/*
 * Holds one blog article as a serializable value and lets comment code treat it as a comment
 * target. Only id is required, and every other constructor field has a default, so News("") is a
 * valid empty article. The CommentTarget members come from the article itself: a fixed
 * BLOG_ARTICLE type, the article id as the target, subscriptionToken as the comment token, and a
 * like or reaction topic picked by a flag. The body in content sits outside the constructor, so
 * equals, hashCode, copy and toString all ignore it.
 */
package app.content

import app.news.CommentTarget
import app.sync.LikeBlogArticleTopic
import app.sync.ReactionBlogArticleTopic
import app.sync.SubscriptionDestination
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import java.io.Serializable

/**
 * Equality comes from the constructor fields alone, so two articles with the same fields but
 * different content are equal. A copy also starts with content null, whatever the source held.
 */
data class News(
    override val id: String,

    val appId: String? = null,

    override val senderId: String? = null,

    val title: String? = null,

    val teaserText: String? = null,

    val teaserImageUrl: String? = null,

    val teaserImageWideUrl: String? = null,

    val showTeaserWithText: Boolean? = null,

    val senderName: String? = null,

    val senderType: String? = null,

    val typeName: String? = null,

    val created: Long? = null,

    val updated: Long? = null,

    val publishDate: Long? = null,

    val author: SenderItemResponse? = null,

    val originalAuthor: NewsOriginalAuthor? = null,

    val senderAvatarImageUrl: String? = null,

    val publishAsAuthor: Boolean = false,

    val translations: List<*>? = emptyList<String>(),

    val defaultLanguage: String? = null,

    val published: Boolean = false,

    val commentsEnabled: Boolean? = true,

    val commentsFrozen: Boolean? = false,

    override val permissions: PermissionsResponse? = null,

    val likeCountResponse: LikeCountResponse? = null,

    val commentCount: Int = 0,

    val subscriptionToken: String? = null,

    val personalFeedItem: Boolean = true,

    override val subscribedForNotifications: Boolean = false,

    val usedLanguage: String? = null,

    val isContentTranslatable: Boolean = false,

    val isTitleTranslatable: Boolean = false,

    val isTeaserTranslatable: Boolean = false,

    val isTranslationDisplayed: Boolean = false,

    val titleTranslation: String? = null,

    val teaserTranslation: String? = null,

    val teaserImageWideFileId: String? = null,

    val teaserImageWideSenderId: String? = null,

    val podcastLanguages: List<PodcastLanguagesResponse>? = emptyList(),
) : Serializable, CommentTarget {

    /** The article's body (BlogArticleDetailsViewModel.contentLiveData); nothing fills it in the first commit. */
    var content: String? = null

    // Fixed for every instance, so comment code handles each News target as a blog article.
    override val targetType: TargetTypeEnum
        get() = TargetTypeEnum.BLOG_ARTICLE

    // The article id doubles as the comment target id.
    override val realTargetId: String
        get() = id

    // Maps the flag to a topic: true gives ReactionBlogArticleTopic and false gives
    // LikeBlogArticleTopic. A when over both Boolean values needs no else branch.
    override fun subscriptionDestination(reaction: Boolean): SubscriptionDestination {
        return when (reaction) {
            true -> ReactionBlogArticleTopic
            false -> LikeBlogArticleTopic
        }
    }

    // Passes subscriptionToken through unchanged, so it is null whenever the article has no token.
    override val commentSubscriptionToken: String?
        get() = subscriptionToken

    // One shared instance with an empty id. Because content is a var, a value set on it is seen by
    // every holder of EMPTY. @JvmField lets Java read it as a static field.
    companion object {
        /** An article with no id (UrlUtils.parseBlogUrl without a url; TimelineFragment without params). */
        @JvmField
        val EMPTY = News("")
    }

    // Replaces the generated toString and lists the constructor fields by hand in declaration
    // order, without content. A newly added constructor field stays out of this text until it is
    // written in here too.
    override fun toString(): String {
        return "News(id=$id, appId=$appId, senderId=$senderId, title=$title, teaserText=$teaserText, teaserImageUrl=$teaserImageUrl, teaserImageWideUrl=$teaserImageWideUrl, showTeaserWithText=$showTeaserWithText, senderName=$senderName, senderType=$senderType, typeName=$typeName, created=$created, updated=$updated, publishDate=$publishDate, author=$author, originalAuthor=$originalAuthor, senderAvatarImageUrl=$senderAvatarImageUrl, publishAsAuthor=$publishAsAuthor, translations=$translations, defaultLanguage=$defaultLanguage, published=$published, commentsEnabled=$commentsEnabled, commentsFrozen=$commentsFrozen, permissions=$permissions, likeCountResponse=$likeCountResponse, commentCount=$commentCount, subscriptionToken=$subscriptionToken, personalFeedItem=$personalFeedItem, subscribedForNotifications=$subscribedForNotifications, usedLanguage=$usedLanguage, isContentTranslatable=$isContentTranslatable, isTitleTranslatable=$isTitleTranslatable, isTeaserTranslatable=$isTeaserTranslatable, isTranslationDisplayed=$isTranslationDisplayed, titleTranslation=$titleTranslation, teaserTranslation=$teaserTranslation, teaserImageWideFileId=$teaserImageWideFileId, teaserImageWideSenderId=$teaserImageWideSenderId, podcastLanguages=$podcastLanguages)"
    }
}
