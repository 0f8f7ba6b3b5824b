/*
 * Loads launchpad categories from the view model's repository into its links state.
 */
package app.launchpad

import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import kotlinx.coroutines.flow.update

class LaunchpadCategoriesLoader(
    private val viewModel: LaunchpadViewModel
) {
    suspend fun load() {
        // A null result returns early and keeps the previous links. An empty list still replaces
        // them.
        val categories = viewModel.launchpadRepository.getCategories() ?: return
        viewModel.linksState.update { categories }
    }
}
