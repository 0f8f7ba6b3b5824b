/*
 * Fills the launchpad view model's header state with a LaunchpadListTranslationsUiModel built from
 * three translated strings.
 */
package app.launchpad

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import kotlinx.coroutines.flow.update

class LaunchpadTranslationsLoader(
    private val viewModel: LaunchpadViewModel
) {
    /**
     * The update lambda ignores the previous header and replaces it whole. The strings are read
     * synchronously from the translations repository.
     */
    fun load() {
        viewModel.headerState.update {
            LaunchpadListTranslationsUiModel(
                launchpad = viewModel.translationsRepository.getString(R.string.shared_launchpad),
                seeAll = viewModel.translationsRepository.getString(R.string.shared_see_all),
                myFavourites = viewModel.translationsRepository.getString(R.string.launchpad_favorites),
            )
        }
    }
}
