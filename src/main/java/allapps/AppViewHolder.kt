package allapps

import com.quaranix.geiger.engage.android.R
import app.databinding.AdapterItemAllAppsBinding
import recycler.RecyclerViewHolder
import app.api.TranslationsRepository

/**
 * Holds a row's binding and the click handler that AppClickDispatcher kind 0 calls when the row is
 * tapped.
 */
class AppViewHolder(
    val binding: AdapterItemAllAppsBinding,
    val clickHandler: AppClickHandler,
    translationsRepository: TranslationsRepository
) : RecyclerViewHolder(binding.root) {

    init {
        translationsRepository.getString(R.string.settings_title)
    }
}
