/*
 * Holds one blog post as parsed from JSON by a Moshi generated adapter and turns it into the app's
 * News model. Moshi fills the constructor fields, mapping the JSON keys "teaserImage" and
 * "_permissions" onto renamed properties. toNewsItem then copies the fields across and fills some
 * gaps from its arguments. likeCountResponse and commentCount are mutable, so values set on them
 * after parsing are carried into every later conversion.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.content.News
import app.sync.Identifiable
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import com.quaranix.messenger.android.io.persistence.data.TeaserImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BlogItemResponse (

        val id: String,
        val appId: String,
        val senderId: String,
        val created: Long,
        val title: String,
        val teaserText: String,
        val modified: Long,
        val publishDate: Long?,
        val showTeaserWithText: Boolean,
        val senderName: String? = null,
        val typeName: String? = null,
        val published: Boolean,
        val teaserImageUrl: String? = null,
        @Json(name = "teaserImage")
        val teaserImageWide: TeaserImage? = null,
        val teaserImageWideUrl: String? = null,
        val author: SenderItemResponse?,
        val originalAuthor: NewsOriginalAuthor? = null,
        val senderAvatarImageUrl: String? = null,
        val publishAsAuthor: Boolean = false,
        val commentsEnabled: Boolean? = true,
        val commentsFrozen: Boolean? = false,
        @Json(name = "_permissions")
        val permissions: PermissionsResponse? = null,
        var likeCountResponse: LikeCountResponse? = null,
        @Transient var commentCount: Int = 0,
        val displayName: String? = null,
        val defaultLanguage: String?= null,
        val usedLanguage: String?= null

) : Identifiable {

        /**
         * Returns the same constant for every item, whatever modified holds.
         */
        override val updatedId: Long
                get() = Long.MIN_VALUE

        /**
         * newsFeedItem becomes personalFeedItem; appName and senderAvatar are used only when
         * senderName or senderAvatarImageUrl came back null.
         */
        fun toNewsItem(newsFeedItem: Boolean = true, appName: String? = null, senderAvatar: String? = null): News {
                // teaserImageWideUrl prefers the explicit URL, else builds a relative path from
                // teaserImageWide, e.g. senderId "s1" and fileId "f9" give
                // "/web/senders/s1/documents/f9", else null. senderType is always "pages", and
                // modified is stored as updated.
                return News(
                        id = id,
                        appId = appId,
                        senderId = senderId,
                        title = title,
                        teaserText = teaserText,
                        teaserImageUrl = teaserImageUrl,
                        teaserImageWideUrl = teaserImageWideUrl ?: teaserImageWide?.let { "/web/senders/${it.senderId}/documents/${it.fileId}" },
                        showTeaserWithText = showTeaserWithText,
                        senderName = senderName ?: appName,
                        senderType = "pages",
                        typeName = typeName,
                        created = created,
                        updated = modified,
                        publishDate = publishDate,
                        author = author,
                        originalAuthor = originalAuthor,
                        senderAvatarImageUrl = senderAvatarImageUrl ?: senderAvatar,
                        publishAsAuthor = publishAsAuthor,
                        defaultLanguage = defaultLanguage,
                        usedLanguage = usedLanguage,
                        published = published,
                        commentsEnabled = commentsEnabled,
                        commentsFrozen = commentsFrozen,
                        permissions = permissions,
                        likeCountResponse = likeCountResponse,
                        commentCount = commentCount,
                        personalFeedItem = newsFeedItem,
                        teaserImageWideFileId = teaserImageWide?.fileId,
                        teaserImageWideSenderId = teaserImageWide?.senderId,
                )
        }
}
