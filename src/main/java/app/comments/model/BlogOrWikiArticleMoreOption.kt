/*
 * Carries a blog or wiki article's sender and identifiers, labelled by id.
 */
package app.comments.model

data class BlogOrWikiArticleMoreOption(val senderType: String, val senderId: String, val appIdOrSlug: String, val id: String) : Labeled {

    override fun label(): String = id

}
