package app.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.TranslationsRepository
import app.content.actions.IntentNavigator
import app.databinding.LatestWikiArticlesItemBinding
import app.util.formatDate
import app.widget.holder.openWiki
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget

/** The latest wiki articles widget's rows: title, date and sender; a tap opens the article. */
class WikiArticlesAdapter(
    private val navigator: IntentNavigator,
    @Suppress("UNUSED_PARAMETER") translationsRepository: TranslationsRepository
) : RecyclerView.Adapter<WikiArticlesAdapter.ArticleViewHolder>() {

    private var articles: List<WikiArticleWidget> = emptyList()

    fun setItems(items: List<*>) {
        articles = items.filterIsInstance<WikiArticleWidget>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ArticleViewHolder(LatestWikiArticlesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = articles[position]
        with(holder.binding) {
            titleView.text = article.title
            dateView.text = (article.updated ?: article.modified)?.formatDate().orEmpty()
            authorView.text = article.senderName
            root.setOnClickListener { openWiki(navigator, article.articleTarget, true) }
        }
    }

    class ArticleViewHolder(val binding: LatestWikiArticlesItemBinding) : RecyclerView.ViewHolder(binding.root)
}
