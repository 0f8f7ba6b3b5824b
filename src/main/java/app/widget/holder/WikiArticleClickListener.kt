package app.widget.holder

import android.view.View
import app.content.LatestBlogArticle
import app.content.actions.IntentNavigator
import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget

/**
 * The wiki articles widget's clicks, built (article, holder, kind) or (holder, article, kind): 0 the author opens
 * the article's sender, 1 read more and 2 the footer open the article, 3 the app name opens the wiki app.
 */
class WikiArticleClickListener(private val first: Any, private val second: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = (if (first is WikiArticlesWidgetHolder) first else second) as WikiArticlesWidgetHolder
        val article = (if (first is LatestBlogArticle) first else second) as LatestBlogArticle
        when (kind) {
            0 -> openSender(holder.navigator, article.senderTarget)
            3 -> openWiki(holder.navigator, article.appTarget, false)
            else -> openWiki(holder.navigator, article.articleTarget, true)
        }
    }
}

/** The single wiki article widget's clicks: 0 the card opens the article, 1 the sender line opens its sender. */
internal class WikiClickListener(private val article: WikiArticleWidget, private val holder: WikiArticleWidgetViewHolder, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) openWiki(holder.navigator, article.articleTarget, true) else openSender(holder.navigator, article.senderTarget)
    }
}

/** A wiki target: the article in its app, or (not [article]) the app's article list. */
internal fun openWiki(navigator: IntentNavigator, target: ArticleTarget?, article: Boolean) {
    val params = target?.params ?: return
    navigator.openWikiApp(
        wikiArticleId = if (article) params.id.orEmpty() else "",
        wikiAppId = params.appId ?: params.id.orEmpty(),
        senderId = params.senderId.orEmpty()
    )
}

/** A sender target by its type name, as IntentNavigator.openSenderTarget opens a sender. */
internal fun openSender(navigator: IntentNavigator, target: ArticleTarget?) {
    val params = target?.params ?: return
    val id = params.id ?: params.senderId ?: return
    when (target.name) {
        "user" -> navigator.openContactDetails(id, true)
        "page" -> navigator.openPageSubscription(id)
        "workspace" -> navigator.openCommunity(params.slug ?: id)
        "event" -> navigator.openEventDetails(id)
    }
}
