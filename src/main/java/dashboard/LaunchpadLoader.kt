/*
 * Loads the raw launchpad categories and clears the loading flag. If there are any categories, it
 * adds the links of the next non-empty category to the first one. The first category is then
 * published as myPagesState, or the "launchpad" entry is removed from the dashboard items when it
 * still has no links.
 */
package dashboard

import app.launchpad.LaunchpadRepositoryImpl
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel

class LaunchpadLoader(private val viewModel: DashboardViewModel) {

    suspend fun loadLaunchpad() {
        // This needs the concrete LaunchpadRepositoryImpl; the cast throws if the repository is
        // another type.
        val categories = (viewModel.launchpadRepository as LaunchpadRepositoryImpl).getCategoriesRaw()
        viewModel.loadingLiveData.postValue(false)
        if (categories != null && categories.isNotEmpty()) {
            val first = categories.first()
            // merge the links of the first non-empty following category into the first one, skipping duplicates
            for (i in 1..<categories.size) {
                // The loop breaks after the first merge, so this set is built again only while the
                // earlier categories are empty.
                val firstIds = first.content?.content?.map { it.linkId }?.toSet() ?: emptySet()
                val additional = categories[i].content?.content ?: emptyList()
                if (additional.isNotEmpty()) {
                    // Example: the first category holds A and B, the second is empty, and the
                    // third holds B and C; the first then holds A, B and C. If the first
                    // category's link list is null, nothing is added.
                    first.content?.content?.addAll(additional.filter { it.linkId !in firstIds })
                    break
                }
            }

            val content = first.content
            val contentItems = content?.content
            // A null or empty category list skips this check, so the dashboard items stay as they
            // are.
            if (content != null && !contentItems.isNullOrEmpty()) {
                viewModel.myPagesState.value = SectionUiState(first)
            } else {
                viewModel.dashboardItems.emit(viewModel.dashboardItems.value.filterNot { it.name == "launchpad" })
            }
        }
    }
}
