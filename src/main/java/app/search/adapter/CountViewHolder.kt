/*
 * Binds a count header row: the title follows the translation for the model's title resource, and
 * the count is wrapped in a fixed LiveData for the subtitle.
 */
package app.search.adapter

import androidx.lifecycle.MutableLiveData
import app.api.TranslationsRepository
import app.databinding.GlobalSearchHeaderBinding
import search.results.CountUiModel
import search.results.GlobalSearchEntityUiModel

class CountViewHolder(
    private val binding: GlobalSearchHeaderBinding,
    private val translationsRepository: TranslationsRepository,
) : UiModelViewHolder(binding.root) {

    override fun bindUiModel(uiModel: GlobalSearchEntityUiModel) {
        // Models other than CountUiModel leave earlier bindings in place.
        if (uiModel is CountUiModel) {
            binding.titleLiveData = translationsRepository.observeTranslation(uiModel.titleRes)
            binding.subtitleLiveData = MutableLiveData(uiModel.count)
        }
    }
}
