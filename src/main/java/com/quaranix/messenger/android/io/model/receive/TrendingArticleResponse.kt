/*
 * Models one trending article read from JSON, each property bound by @Json to the key of the same
 * name. Only id is non-null, so a payload lacking it cannot become an instance, while every other
 * field may be absent or null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import com.quaranix.messenger.android.io.persistence.data.TeaserImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TrendingArticleResponse(
    @Json(name = "appTarget") val appTarget: ArticleTarget?,
    @Json(name = "articleTarget") val articleTarget: ArticleTarget?,
    @Json(name = "comments") val comments: Int?,
    @Json(name = "id") val id: String,
    @Json(name = "likes") val likes: Int?,
    @Json(name = "published") val published: Long?,
    @Json(name = "senderImageUrls") val senderImageUrls: ImageUrls?,
    @Json(name = "senderName") val senderName: String?,
    @Json(name = "senderTarget") val senderTarget: SenderTarget?,
    @Json(name = "teaserImageWide") val teaserImageWide: TeaserImage?,
    @Json(name = "teaserText") val teaserText: String?,
    @Json(name = "title") val title: String?
) {
    /**
     * Takes the first character of senderName, e.g. "xyz" gives "x"; an empty name gives an empty
     * string and a null name gives null.
     */
    fun senderNameInitials(): String? = senderName?.take(1)
}
