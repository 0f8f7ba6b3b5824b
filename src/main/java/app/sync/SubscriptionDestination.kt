package app.sync

/**
 * The STOMP topic that a [WebSocketTopicSubscription] subscribes to: one topic for likes and one for
 * reactions on each kind of commentable content. The server picks the frames of one target through
 * the subscription's selector header; the topic itself only names what changes (likes or reactions)
 * and on which kind of content.
 */
sealed class SubscriptionDestination(private val topic: String) {
    fun path(): String = topic

    override fun toString(): String = topic
}

object LikeTimelineItemTopic : SubscriptionDestination("/topic/timeline-item.like")
object ReactionTimelineItemTopic : SubscriptionDestination("/topic/timeline-item.reaction")
object LikeBlogArticleTopic : SubscriptionDestination("/topic/blog-article.like")
object ReactionBlogArticleTopic : SubscriptionDestination("/topic/blog-article.reaction")
object LikeWikiArticleTopic : SubscriptionDestination("/topic/wiki-article.like")
object ReactionWikiArticleTopic : SubscriptionDestination("/topic/wiki-article.reaction")
object LikeCommentTopic : SubscriptionDestination("/topic/comment.like")
object ReactionCommentTopic : SubscriptionDestination("/topic/comment.reaction")
object LikeFileTopic : SubscriptionDestination("/topic/file.like")
object ReactionFileTopic : SubscriptionDestination("/topic/file.reaction")
// The comments of one target (created, updated, deleted: CommentsPagingLambda kind 1).
object CommentTopic : SubscriptionDestination("/topic/comment")
