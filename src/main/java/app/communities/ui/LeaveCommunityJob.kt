package app.communities.ui

import com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel
import com.quaranix.messenger.android.io.persistence.data.Community

suspend fun CommunitiesListViewModel.LeaveCommunityJob(community: Community) {
    // This runs the leave call; the refresh then reloads the list after it completes.
    communityRepository.leaveCommunity(community)
    refresh()
}
