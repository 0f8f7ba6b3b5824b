/*
 * Asks the view model's repository to leave the given community and publishes the result to
 * leaveResult only when it is SUCCESS, so other outcomes leave leaveResult unchanged.
 */
package app.communities.ui

import app.api.CommunityLeaveResult.SUCCESS as CommunityLeaveSuccess
import com.quaranix.messenger.android.feature.communities.CommunitiesListViewModel
import com.quaranix.messenger.android.io.persistence.data.Community

public class CommunityLoadJob(private val viewModel: CommunitiesListViewModel, private val community: Community) {

    suspend fun run() {
        val result = viewModel.communityRepository.leaveCommunity(community)
        if (result == CommunityLeaveSuccess) {
            viewModel.leaveResult.value = result
        }
    }
}
