/*
 * Loads a wiki's articles from the server as pages keyed by a zero-based page number. Each page's
 * items are mapped with toWikiArticle, and the list is passed to wikiDao.removeMissingItems before
 * it reaches the callback. The initial load asks the paged endpoint for page 0. On HTTP 404 it
 * falls back to the unpaged article list, delivers it as a single page and sets the loader's
 * loading flag. loadBefore does nothing, so pages are only added forward.
 */
package app.wiki

import androidx.paging.PageKeyedDataSource
import app.diagnostics.AppUtils.Companion.toWikiArticle
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

class WikiArticleDataSource(
    private val fragment: WikiCommentCountLoader,
    private val appId: String,
    private val senderId: String,
    private val slug: String?,
    private val pagingEnabled: Boolean,
) : PageKeyedDataSource<Int, WikiArticle>() {

    /**
     * The next key is page + 1 unless the body marks the page as last. For example, key 2 with
     * last false gives 3. A null body gives an empty page that still points to page + 1.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, WikiArticle>) {
        val page = params.key
        val response = fragment.api.getWikiArticlesPaging(senderId, appId, slug, page, fragment.config.pageSize).execute()
        if (response.isSuccessful) {
            val res = ResponseUtils.bodyOrNull(response)
            val list = res?.content?.map { it.toWikiArticle() } ?: emptyList()
            fragment.wikiDao.removeMissingItems(list)
            callback.onResult(
                adjacentPageKey = if (res != null && res.last) null else page + 1,
                data = list
            )
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, WikiArticle>) { }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, WikiArticle>) {
        val response = fragment.api.getWikiArticlesPaging(senderId, appId, slug, 0, fragment.config.pageSize).execute()
        val code = response.raw()
        if (code.code == 404) {
            // Fall back to the unpaged article list
            val article = fragment.api.getWikiArticles(senderId, appId, slug, "comment,like,delete").execute()
            val list = if (article.isSuccessful) ResponseUtils.bodyOrNull(article)?.map { it.toWikiArticle() } else emptyList()
            list?.let { fragment.wikiDao.removeMissingItems(it) }
            fragment.loading = true
            callback.onResult(
                previousPageKey = null,
                nextPageKey = null,
                data = list ?: emptyList()
            )
        } else if (code.isSuccessful) {
            val res = ResponseUtils.bodyOrNull(response)
            val list = res?.content?.map { it.toWikiArticle() } ?: emptyList()
            fragment.wikiDao.removeMissingItems(list)
            callback.onResult(
                previousPageKey = null,
                nextPageKey = if (!pagingEnabled && (res == null || !res.last)) 1 else null,
                data = list
            )
        }
    }
}
