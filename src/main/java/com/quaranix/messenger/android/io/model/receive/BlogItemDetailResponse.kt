/*
 * Carries the JSON body of a blog item detail response, decoded by a Moshi-generated adapter, and
 * maps it into the app's News model. Fields declared with var, such as the like and comment
 * counts, permissions, used language and the translatable flags, can be changed after decoding.
 * Any such change must happen before toNewsItem runs, because the mapping copies each value once.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.content.News
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BlogItemDetailResponse(
    val id: String,
    @Json(name = "parentPublic") val isPublic: Boolean,
    @Json(name = "published") val isPublished: Boolean? = null,
    @Json(name = "subscriptionInfo") val subscriptionInfo: SubscriptionInfoResponse? = null,
    @Json(name = "_permissions") var permissionsResponse: PermissionsResponse? = null,

    val appId: String,
    val senderId: String,
    val created: Long,
    val modified: Long,
    val title: String,
    val typeName: String?,
    val teaserText: String? = null,
    val teaserImage: FileResponse? = null,
    val teaserImageWide: FileResponse? = null,
    val publishDate: Long? = null,
    val showTeaserWithText: Boolean? = null,
    val author: SenderItemResponse? = null,
    val originalAuthor: NewsOriginalAuthor? = null,
    val publishAsAuthor: Boolean? = false,
    val defaultLanguage: String? = null,
    var podcastLanguages: List<PodcastLanguagesResponse>?,
    var usedLanguage: String? = null,
    val commentsEnabled: Boolean? = true,
    val commentsFrozen: Boolean? = false,
    // keyed by language; only the keys are used for the news item
    val translations: Map<String, Any?>? = null,
    var likeCountResponse: LikeCountResponse? = null,
    var commentCount: Int = 0,

    var isContentTranslatable: Boolean = false,
    var isTitleTranslatable: Boolean = false,
    var isTeaserTranslatable: Boolean = false,
) {
    /**
     * Builds a News whose senderType is always "pages" and whose created time is publishDate, not
     * the created field. Nullable flags collapse: publishAsAuthor and isPublished become true only
     * when explicitly true, so null gives false. commentsEnabled and commentsFrozen stay nullable.
     * A translations map such as {"en": …, "de": …} yields two BlogArticleTranslationResponse
     * entries, and a null map gives null. The sender name and avatar both come from author.
     */
    fun toNewsItem(personalFeedItem: Boolean): News = News(
        id = id,
        appId = appId,
        senderId = senderId,
        title = title,
        teaserText = teaserText,
        teaserImageUrl = teaserImage?.toDownloadUrl(),
        teaserImageWideUrl = teaserImageWide?.toDownloadUrl(),
        showTeaserWithText = showTeaserWithText,
        senderName = author?.displayName,
        senderType = "pages",
        typeName = typeName,
        created = publishDate,
        author = author,
        likeCountResponse = likeCountResponse,
        commentCount = commentCount,
        senderAvatarImageUrl = author?.imageUrls?.avatar,
        publishAsAuthor = publishAsAuthor == true,
        translations = translations?.map { BlogArticleTranslationResponse(it.key) }?.toList(),
        defaultLanguage = defaultLanguage,
        published = isPublished == true,
        commentsEnabled = commentsEnabled,
        commentsFrozen = commentsFrozen,
        permissions = permissionsResponse,
        personalFeedItem = personalFeedItem,
        subscriptionToken = subscriptionInfo?.token,
        usedLanguage = usedLanguage,
        isContentTranslatable = this.isContentTranslatable,
        isTitleTranslatable = this.isTitleTranslatable,
        isTeaserTranslatable = this.isTeaserTranslatable,
        teaserImageWideFileId = teaserImageWide?.fileId,
        teaserImageWideSenderId = teaserImageWide?.senderId,
        podcastLanguages = podcastLanguages,
        originalAuthor = originalAuthor
    )
}
