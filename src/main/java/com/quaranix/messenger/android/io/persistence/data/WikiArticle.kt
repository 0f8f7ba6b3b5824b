package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse
import com.squareup.moshi.JsonClass

/**
 * A wiki article of a wiki app (table wiki_articles); id and appId are required, every other field
 * has a default when the JSON leaves it out.
 */
@JsonClass(generateAdapter = true)
data class WikiArticle(
    val id: String,
    val appId: String,
    val senderId: String? = null,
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
    val permissions: PermissionsResponse? = null,
    val subscribedForNotifications: Boolean = false,
    val teaserImageWideUrl: String? = null,
    val showTeaserWithText: Boolean? = null,
) {
    /** The article's sender (the workspace or page whose wiki holds it), under the wiki screen's name. */
    val accountUuid: String? get() = senderId
}
