/*
 * Handles timeline item callbacks for one blog post. onCommentEdited builds the post's URL from
 * its sender type, sender id, app id or slug and post id, logs it and shares it. The other three
 * callbacks do nothing.
 */
package app.news

import app.comments.model.BlogOrWikiArticleMoreOption
import app.comments.model.Labeled
import app.content.News
import app.logging.Logger as AppLog
import app.timeline2.TimelineItemCallbacks
import app.ui.ext.shareLink

class BlogPostMenuListener(
    private val fragment: BlogArticleDetailsFragment,
    private val post: News
) : TimelineItemCallbacks {
    override fun onCommentEdited(moreOptionItem: Labeled) {
        // Throws ClassCastException if the option is not a BlogOrWikiArticleMoreOption.
        moreOptionItem as BlogOrWikiArticleMoreOption
        val url = fragment.linkBuilder.blogPostUrl(
            post.senderType,
            post.senderId,
            post.appIdOrSlug,
            post.id
        )
        AppLog.debug("Blog post URL: $url")
        val context = fragment.context
        // A fragment has no context while detached, and then the share is skipped.
        if (context != null) {
            context.shareLink(url)
        }
    }

    override fun onCommentDeleted(moreOptionItem: Labeled) = Unit

    override fun onCommentAdded(moreOptionItem: Labeled) = Unit

    override fun onCommentLiked(moreOptionItem: Labeled) = Unit

}
