/*
 * Binds a wiki-article widget from its WikiArticleWidgetUiModel payload. When the article data is
 * present, it fills the modified date, title and sender name and gives the container and the
 * sender label separate click listeners. When the article is null, the container is hidden and the
 * title text is shown instead, with a translated not-found message available to the binding as the
 * error LiveData.
 */
package app.widget.holder

import android.view.View
import app.api.TranslationsRepository
import app.content.actions.IntentNavigator
import app.databinding.AdapterItemWidgetWikiArticleBinding
import app.ui.model.WidgetEntry
import app.ui.model.WikiArticleWidgetUiModel
import app.util.formatDate
import com.quaranix.geiger.engage.android.R
import feed.adapter.BindingViewHolder

internal class WikiArticleWidgetViewHolder(
    binding: AdapterItemWidgetWikiArticleBinding,
    val navigator: IntentNavigator,
    private val translationRepository: TranslationsRepository
) : BindingViewHolder(binding) {

    override fun bind(widget: WidgetEntry, position: Int) {
        val binding = binding as AdapterItemWidgetWikiArticleBinding
        val widgetUiModel = widget.payload

        // Any other payload type leaves the views exactly as the previous bind left them.
        if (widgetUiModel is WikiArticleWidgetUiModel) {
            val wikiArticle = widgetUiModel.wikiArticleWidgetData
            // The two visibilities are always opposite: either the article container or the title
            // text is visible, never both.
            binding.articleContainer.visibility = if (wikiArticle == null) View.GONE else View.VISIBLE
            binding.titleText.visibility = if (wikiArticle == null) View.VISIBLE else View.GONE

            // The not-found translation is assigned whether or not an article exists.
            translationRepository.observeTranslation(R.string.widget_wiki_article_not_found).let {
                binding.error = it
            }

            wikiArticle?.let { article ->
                binding.summaryText.text = article.modified?.formatDate().orEmpty()
                binding.linkText.text = article.title
                // The container and the sender label use separate WikiClickListener instances
                // built from the same article and holder, differing only in the last argument, 0
                // here and 1 below.
                binding.articleContainer.setOnClickListener(
                    WikiClickListener(article, this, 0)
                )
                binding.sourceText.text = article.senderName
                binding.sourceText.setOnClickListener(
                    WikiClickListener(article, this, 1)
                )
            }
        }
    }
}
