package dashboard

import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel

/** Loads the communities the user follows (workspace subscriptions, in their order) for the communities section. */
class LoadFeedsRequest(private val viewModel: DashboardViewModel) {

    suspend fun load() {
        val communities = viewModel.communityRepository.syncWorkspaceCommunities()
        viewModel.loadingLiveData.postValue(false)
        viewModel.trendingArticlesState.value = SectionUiState(data = communities)
    }
}
