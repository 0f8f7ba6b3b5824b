/*
 * Binds wiki and blog article results into one article row layout. Both branches map title,
 * senderName and modified to the same three views, so the two types show identically.
 */
package app.search.adapter

import app.databinding.AdapterItemGlobalSearchArticleBinding
import app.extensions.cleanText
import app.extensions.formatDate
import search.results.GlobalSearchEntityUiModel
import search.results.SearchBlogArticleEntity
import search.results.SearchWikiArticleEntity

class ItemTextViewHolder(
    val binding: AdapterItemGlobalSearchArticleBinding,
) : UiModelViewHolder(binding.root) {

    override fun bindUiModel(uiModel: GlobalSearchEntityUiModel) {
        this.uiModel = uiModel

        // Any other model type falls through the when without touching the views, so text from an
        // earlier bind stays.
        when (uiModel) {
            is SearchWikiArticleEntity -> {
                binding.dateView.text = uiModel.title.cleanText()
                binding.summaryView.text = uiModel.senderName.cleanText()
                binding.titleView.text = uiModel.modified.formatDate()
            }
            is SearchBlogArticleEntity -> {
                binding.dateView.text = uiModel.title.cleanText()
                binding.summaryView.text = uiModel.senderName.cleanText()
                binding.titleView.text = uiModel.modified.formatDate()
            }
        }
    }
}
