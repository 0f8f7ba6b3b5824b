/*
 * Binds the footer row: its button label follows the translation of the show-all string and is
 * passed to the binding's loadingState variable.
 */
package app.search.adapter

import app.api.TranslationsRepository
import app.databinding.AdapterItemGlobalSearchFooterBinding
import com.quaranix.geiger.engage.android.R
import search.results.FooterItem
import search.results.GlobalSearchEntityUiModel

class ShowAllViewHolder(
    val binding: AdapterItemGlobalSearchFooterBinding,
    private val translationsRepository: TranslationsRepository,
) : UiModelViewHolder(binding.root) {

    override fun bindUiModel(uiModel: GlobalSearchEntityUiModel) {
        this.uiModel = uiModel

        // Non-footer models only update uiModel.
        if (uiModel is FooterItem) {
            binding.loadingState = translationsRepository.observeTranslation(
                R.string.global_search_show_all_button,
            )
        }
    }
}
