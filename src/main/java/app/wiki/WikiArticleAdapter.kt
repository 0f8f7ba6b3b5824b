/*
 * Shows a paged list of WikiArticle rows, diffing items with WikiDiffCallback(1). Each row gets a
 * WikiViewHolder that carries this adapter, its binding and the click callback. Binding fills the
 * title, may add a translated sub-article count, and sets a click that hands the article to the
 * callback. The holder reaches the translations repository back through its adapter.
 */
package app.wiki

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import app.api.TranslationsRepository
import app.api.TranslationsRepositoryImpl
import app.databinding.WikiArticleItemBinding2 as WikiArticleItemBinding
import androidx.paging.PagedListAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

class WikiArticleAdapter(
    onClickWiki: WikiAppFragment,
    val translationsRepository: TranslationsRepository,
) : PagedListAdapter<WikiArticle, WikiViewHolder>(DIFF_CALLBACK) {
    /**
     * The fragment is kept only as an ArticleCallback, so WikiAppFragment must implement that
     * type.
     */
    val onClickWiki: ArticleCallback = onClickWiki

    companion object {
        val DIFF_CALLBACK = WikiDiffCallback(1) as DiffUtil.ItemCallback<WikiArticle>
    }

    override fun onBindViewHolder(
        holder: WikiViewHolder,
        position: Int,
    ) {
        // getItem returns null for placeholder positions, and such rows are left unbound.
        getItem(position)?.let { article ->
            holder.binding.run {
                subtitleText.text = article.title
                // A null count skips both branches; 0 or less hides titleText, while 3 shows it
                // and asks for the count text with quantity 3.
                article.wikiArticles?.toInt()?.let { articleCount ->

                    if (articleCount > 0) {
                        titleText.visibility = View.VISIBLE
                        val subArticles =
                            (holder.adapter.translationsRepository as TranslationsRepositoryImpl).observeTranslation(
                                R.string.wiki_sub_articles_count,
                                articleCount,
                            )
                        subArticlesCount = subArticles
                    } else {
                        titleText.visibility = View.GONE
                    }
                }

                // The listener captures this article, so rebinding a recycled row replaces it with
                // the new one.
                itemContainer.setOnClickListener {
                    holder.onClickWiki.onArticle(article)
                }

                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): WikiViewHolder {
        val wikiItemBinding = WikiArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).also { binding ->
            binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        }
        return WikiViewHolder(this, wikiItemBinding, onClickWiki)
    }
}
