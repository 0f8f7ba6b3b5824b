/*
 * Loads subscribed pages, clears the loading flag, and publishes the pages as featuredStoriesState
 * data whatever they contain.
 */
package dashboard

import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel

class PendingRequestsLoader(private val viewModel: DashboardViewModel) {

    suspend fun loadPendingRequests() {
        val subscribedPages = viewModel.pageRepository.loadSubscribedPages()
        viewModel.loadingLiveData.postValue(false)
        viewModel.featuredStoriesState.value = SectionUiState(data = subscribedPages)
    }
}
