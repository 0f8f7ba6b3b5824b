/*
 * Handles the more-options menu of a wiki article shown in the timeline. Only the onCommentAdded
 * slot does anything: it builds the article's web URL from the stored domain and the response's
 * sender and app slugs, logs the URL and passes it to ViewUtils.shareLink. The other three
 * callbacks are empty.
 */
package app.wiki

import app.comments.model.BlogOrWikiArticleMoreOption
import app.comments.model.Labeled
import app.logging.Logger
import app.timeline2.TimelineItemCallbacks
import app.views.ViewUtils
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

class WikiArticleOptionsListener(
    private val fragment: WikiDetailFragment,
    private val response: AppResponse,
    private val article: WikiArticle,
) : TimelineItemCallbacks {

    override fun onCommentAdded(moreOptionItem: Labeled) {
        // Any Labeled that is not a BlogOrWikiArticleMoreOption throws ClassCastException here.
        moreOptionItem as BlogOrWikiArticleMoreOption
        fragment.apply {
            val base = requireNavigator().sharedPrefsStorage.domain
            val type = response.senderType
            val senderSlug = response.senderSlug
            val appSlug = response.slug
            val articleId = this@WikiArticleOptionsListener.article.id
            // An "s" is appended to the sender type, so senderType "group" gives a "groups"
            // segment. It is followed by the sender slug, apps/wiki, the app slug, list/view and
            // the article id.
            val url = "https://$base/${type}s/$senderSlug/apps/wiki/$appSlug/list/view/$articleId"
            Logger.d("Wiki article URL: $url")
            ViewUtils.shareLink(requireContext(), url)
        }
    }

    override fun onCommentLiked(moreOptionItem: Labeled) { }

    override fun onCommentEdited(moreOptionItem: Labeled) { }

    override fun onCommentDeleted(moreOptionItem: Labeled) { }
}
