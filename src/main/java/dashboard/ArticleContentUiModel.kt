/*
 * Feed entry for an article: FeedItemUiModel's id, title, image and sender fields plus the source
 * News object.
 */
package dashboard

import app.content.News

data class ArticleContentUiModel(
    override val id: String,
    override val title: String?,
    override val imageUrl: String?,
    override val senderNameInitials: String?,
    override val senderName: String?,
    val news: News,
    override val profileImageUrl: String?,
) : FeedItemUiModel()
