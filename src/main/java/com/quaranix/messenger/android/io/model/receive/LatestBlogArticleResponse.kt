/*
 * Moshi parses a blog article payload into this serializable model, which can build a teaser image
 * path and convert itself into a LatestBlogArticle tied to a widget id. Both the path and the
 * conversion take the nested teaserImageWide ids first and use the flat teaserImageWide fields
 * only when the nested value is null.
 */
package com.quaranix.messenger.android.io.model.receive

import app.content.LatestBlogArticle
import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import com.quaranix.messenger.android.io.persistence.data.TeaserImage
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class LatestBlogArticleResponse(
    val title: String,
    val senderName: String,
    val publishDate: Long?,
    val published: Long?,
    val created: Long?,
    val modified: Long?,
    val teaserImageWideFileId: String?,
    val teaserImageWideSenderId: String?,
    val teaserImageWide: TeaserImage?,
    val appDisplayName: String?,
    val articleTarget: ArticleTarget,
    val appTarget: ArticleTarget,
    val senderTarget: ArticleTarget?,
    val teaserText: String?,
) : Serializable {

    // Prefers the nested teaser image ids, falls back to the flat ones
    val teaserImageUrl: String
        get() = "/web/senders/${teaserImageWide?.senderId ?: teaserImageWideSenderId}/documents/${teaserImageWide?.fileId ?: teaserImageWideFileId}?type=L"

    /**
     * take(1) gives the first character, so "Anna" yields "A", and an empty senderName yields an
     * empty string.
     */
    fun senderNameInitials() = senderName.take(1)

    /**
     * The id argument becomes widgetId. articleId requires both articleTarget.params and its id to
     * be non-null, or !! throws a NullPointerException. A null senderTarget is replaced with
     * ArticleTarget.EMPTY.
     */
    fun toLatestBlogArticle(id: String) = LatestBlogArticle(
        articleId = articleTarget.params?.id!!,
        widgetId = id,
        title = title,
        senderName = senderName,
        publishDate = publishDate,
        published = published,
        created = created,
        modified = modified,
        teaserImageWideFileId = teaserImageWide?.fileId ?: teaserImageWideFileId,
        teaserImageWideSenderId = teaserImageWide?.senderId ?: teaserImageWideSenderId,
        appDisplayName = appDisplayName,
        articleTarget = articleTarget,
        appTarget = appTarget,
        senderTarget = senderTarget ?: ArticleTarget.EMPTY,
        teaserText = teaserText,
    )
}
