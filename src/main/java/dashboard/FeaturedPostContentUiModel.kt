/*
 * Featured post feed entry that holds only FeedItemUiModel's id, title, image and sender fields.
 */
package dashboard

data class FeaturedPostContentUiModel(
    override val id: String,
    override val title: String?,
    override val imageUrl: String?,
    override val senderNameInitials: String?,
    override val senderName: String?,
    override val profileImageUrl: String?,
) : FeedItemUiModel()
