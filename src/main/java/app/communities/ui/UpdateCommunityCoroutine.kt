/*
 * Joins a community for the details view model in a coroutine, sending any exception from the join
 * to the error handler.
 */
package app.communities.ui

import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.Community
import kotlinx.coroutines.launch

fun CommunityDetailsViewModel.updateCommunity(community: Community) = launch {
    try {
        communityRepository.joinCommunity(community)
    } catch (exception: Exception) {
        errorHandler.handleError(exception)
    }
}
