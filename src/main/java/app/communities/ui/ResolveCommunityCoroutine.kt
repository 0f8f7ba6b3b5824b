/*
 * Leaves a community for the details view model. A successful leave is published as a leave result
 * event, while a failed leave of a non-public community posts the FINISH navigation event.
 */
package app.communities.ui

import app.api.CommunityLeaveResult.SUCCESS as LeaveSuccess
import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.Community
import app.timeline.details.CommunityDetailsEvent
import kotlinx.coroutines.launch

fun CommunityDetailsViewModel.resolveCommunity(community: Community) = launch {
    val result = communityRepository.leaveCommunity(community)
    if (result == LeaveSuccess) {
        leaveResultEvent.value = result
    } else if (!community.communityIsPublic) {
        navigationEvents.value = CommunityDetailsEvent.FINISH
    }
}
