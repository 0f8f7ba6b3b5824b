/*
 * A callback that works in one of two modes, chosen by kind. In kind 0 it receives a pair whose
 * second element is a Resource holding a WikiArticle. It builds a paged list from a
 * WikiArticleSpec keyed on that article's app, sender and id, and observes it on the sheet's view
 * lifecycle with a kind-1 handler. Any other kind treats its input as a PagedList and submits it
 * to the sheet's articles adapter.
 */
package app.wiki

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.api.Resource
import allapps.FunctionObserver
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

class ArticleLoadHandler(
    private val self: WikiArticleSheet,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                // A null resource or null article data does nothing.
                val resource = (t as Pair<*, *>).second as Resource<*>?
                if (resource != null) {
                    val article = resource.data as WikiArticle?
                    if (article != null) {
                        val vm = self.viewModel
                        val senderSlug = article.senderId ?: ""
                        val appSlug = article.appId
                        val articleSlug = article.id

                        // Build the paged list for this article and hand each page list to the adapter
                        val repo = vm.wikiAppRepository
                        val dataFactory = WikiArticleSpec(
                            repo, appSlug, senderSlug, articleSlug, false
                        )
                        val config = repo.config
                        LivePagedListBuilder(dataFactory, config).build()
                            .observe(self.viewLifecycleOwner, FunctionObserver(7, ArticleLoadHandler(self, 1)))
                    }
                }
            }
            else -> self.articlesAdapter.submitList(t as PagedList<WikiArticle>)
        }
    }
}
