package app.content

import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import java.io.Serializable

/**
 * One latest blog article of a widget as stored in `latest_blog_article` (columns in this order,
 * keyed by widgetId and articleId; the DAO reads and binds the fields directly). Made from a
 * LatestBlogArticleResponse.
 */
data class LatestBlogArticle(
    @JvmField val articleId: String,
    @JvmField val widgetId: String,
    @JvmField val title: String,
    @JvmField val senderName: String,
    @JvmField val publishDate: Long?,
    @JvmField val published: Long?,
    @JvmField val created: Long?,
    @JvmField val modified: Long?,
    @JvmField val teaserImageWideFileId: String?,
    @JvmField val teaserImageWideSenderId: String?,
    @JvmField val appDisplayName: String?,
    @JvmField val articleTarget: ArticleTarget?,
    @JvmField val appTarget: ArticleTarget?,
    @JvmField val senderTarget: ArticleTarget?,
    @JvmField val teaserText: String?
) : Serializable {

    /** The wide teaser image, as LatestBlogArticleResponse.teaserImageUrl builds it. */
    fun getTeaserImageUrl(): String =
        "/web/senders/$teaserImageWideSenderId/documents/$teaserImageWideFileId?type=L"
}
