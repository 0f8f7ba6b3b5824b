/*
 * Passes the repository's community count for localType as the first argument to loadCommunities
 * for the same localType.
 */
package app.communities.ui

import com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel

suspend fun CommunitiesListViewModel.CountCommunitiesJob() {
    communityRepository.loadCommunities(
            communityRepository.getCommunitiesCount(localType),
            localType
        )
}
