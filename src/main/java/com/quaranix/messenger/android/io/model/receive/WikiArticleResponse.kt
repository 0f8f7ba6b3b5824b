package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WikiArticleResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WikiArticleResponse(
    val id: String = "",
    val appId: String = "",
    val senderId: String? = null,
    val author: SenderItemResponse? = null,
    val title: String? = null,
    val displayName: String? = null,
    val typeName: String? = null,
    val created: Long? = null,
    val modified: Long? = null,
    val itemType: String? = null,
    val parentPublic: Boolean = false,
    val sortOrder: Int? = null,
    val wikiArticles: Int? = null,
    val parentId: String? = null,
    val revisionNumber: Int = 0,
    val defaultLanguage: String? = null,
    val translations: Map<String, Any?>? = null,
    val shareCount: Int = 0,
    val subscriptionInfo: SubscriptionInfoResponse? = null,
    val permissions: PermissionsResponse? = null,
    var likeCountResponse: LikeCountResponse? = null,
    val commentCount: Int = 0,
    val teaserImageWideUrl: String? = null,
    val showTeaserWithText: Boolean? = null
)
