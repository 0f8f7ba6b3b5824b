package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse
import com.squareup.moshi.JsonClass
import app.news.CommentTarget
import app.sync.LikeWikiArticleTopic
import app.sync.ReactionWikiArticleTopic
import app.sync.SubscriptionDestination
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * A wiki article of a wiki app (table wiki_articles); id and appId are required, every other field
 * has a default when the JSON leaves it out.
 */
@JsonClass(generateAdapter = true)
data class WikiArticle(
    override val id: String,
    val appId: String,
    override val senderId: String? = null,
    val author: SenderItemResponse? = null,
    val title: String? = null,
    val created: Long? = null,
    val modified: Long? = null,
    val displayName: String? = null,
    val typeName: String? = null,
    val itemType: String? = null,
    val parentPublic: Boolean = false,
    val sortOrder: Int? = null,
    val wikiArticles: Int? = null,
    val parentId: String? = null,
    val shareCount: Int = 0,
    val revisionNumber: Int = 0,
    val translations: List<WikiArticleTranslationResponse>? = null,
    val defaultLanguage: String? = null,
    val subscriptionToken: String? = null,
    val commentCount: Int = 0,
    val likeCount: LikeCountResponse? = null,
    override val permissions: PermissionsResponse? = null,
    override val subscribedForNotifications: Boolean = false,
    val teaserImageWideUrl: String? = null,
    val showTeaserWithText: Boolean? = null,
) : CommentTarget {
    /** Who likes the article on the wiki screen: the signed-in user, whom the screen sets as the article loads. */
    var accountUuid: String? = null

    // its comments and likes: a wiki article's, by its own id
    override val targetType: TargetTypeEnum get() = TargetTypeEnum.WIKI_ARTICLE
    override val realTargetId: String get() = id
    override val commentSubscriptionToken: String? get() = subscriptionToken
    override fun subscriptionDestination(isSubscribed: Boolean): SubscriptionDestination =
        if (isSubscribed) ReactionWikiArticleTopic else LikeWikiArticleTopic
}
