/*
 * Deletes the stored communities for the view model's localType, calls loadCommunities with 0 for
 * that type, and then clears refreshing. If an earlier call throws, refreshing is left as it was.
 */
package app.communities.ui

import com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel

public class CommunityLocalTypeReset(private val viewModel: CommunitiesListViewModel) {

    suspend fun run() {
        viewModel.communityRepository.deleteAllCommunities(viewModel.localType)
        viewModel.communityRepository.loadCommunities(0, viewModel.localType)
        viewModel.refreshing.value = false
    }
}
