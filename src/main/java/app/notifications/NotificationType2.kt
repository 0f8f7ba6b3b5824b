package app.notifications

/**
 * A notification's message key as the list renders it (entries as NotificationViewHolder names them). The two
 * keys the holder spells out keep their value; the others have no key in the first commit and are keyed by name.
 */
enum class NotificationType2(private val key: String? = null) {
    WorkspaceInvited,
    WorkspaceInvitedAdmin,
    WorkspaceInvitedUser,
    WorkspaceRequested,
    WorkspaceRejected,
    WorkspaceApproved,
    WorkspaceDeleted,
    WorkspaceJoined,
    WorkspaceJoined25,
    WorkspaceJoined50,
    WorkspaceJoined100,
    WorkspaceJoined200,
    WorkspaceJoined500,
    UserFollowOne,
    UserFollowTwo,
    UserFollowMany,
    UserFollow25,
    UserFollow50,
    UserFollow100,
    UserFollow200,
    UserFollow500,
    WikiArticlePublished2,
    WikiArticleEdited2,
    WikiArticlePublishedNoAuthor("NOTIFICATIONS.WIKI.ARTICLE.PUBLISHED_NO_AUTHOR"),
    WikiArticleEditedNoAuthor("NOTIFICATIONS.WIKI.ARTICLE.EDITED_NO_AUTHOR"),
    FileCreated,
    BlogArticlePublished,
    CommentNew,
    MentionTimelineItem,
    MentionComment,
    EventUpdated,
    EventCancelled,
    EventFullyBooked,
    EventInvited,
    EventAttending,
    EventMaybeAttending,
    EventNotAttending;

    companion object {
        /** The entry for a notification's messageKey; null for keys the list shows as they are. */
        fun fromValue(key: String): NotificationType2? = entries.firstOrNull { (it.key ?: it.name) == key }
    }
}
