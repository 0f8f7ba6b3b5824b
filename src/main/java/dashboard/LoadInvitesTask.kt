package dashboard

import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType

/** Loads the first page of communities the user is invited to into the communities' invites state. */
class LoadInvitesTask(private val viewModel: DashboardViewModel) {

    suspend fun load() {
        val invitations = viewModel.communityRepository.loadCommunities(0, CommunityLocalType.INVITATIONS)
        viewModel.loadingLiveData.postValue(false)
        viewModel.storiesState.value = SectionUiState(data = invitations)
    }
}
