package dashboard

/**
 * An item of the dashboard's feed (an article or a featured post): the card shows its image, title and
 * sender; a click opens the article, or else the item's link.
 */
abstract class FeedItemUiModel {
    abstract val id: String
    abstract val title: String?
    abstract val imageUrl: String?
    abstract val senderNameInitials: String?
    abstract val senderName: String?
    abstract val profileImageUrl: String?

    /** The address that a click on a non-article item opens: the item's own id. */
    open val link: String?
        get() = id
}
