package app.news

import androidx.core.view.isVisible
import app.databinding.BlogArticleDetailsBinding

/** The article's media (ArticleDetailsHandler, kind 1: the view model's media list): the article list shows while there are any. */
class ArticleBindingHandler(private val binding: BlogArticleDetailsBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        binding.articleRecyclerView.isVisible = (value as List<*>?).orEmpty().isNotEmpty()
    }
}
