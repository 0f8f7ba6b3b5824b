/*
 * Refreshes a community for the details view model by id or slug. On success it ends the loading
 * state; on failure it reports the error and posts the FINISH navigation event.
 */
package app.communities.ui

import app.timeline.details.CommunityDetailsEvent
import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel
import kotlinx.coroutines.launch

fun CommunityDetailsViewModel.refreshCommunity(communityIdOrSlug: String) = launch {
    try {
        communityRepository.fetchCommunity(communityIdOrSlug)
        // postValue works off the main thread, and this line is reached only after the fetch
        // returns.
        loadingLiveData.postValue(false)

    } catch (exception: Exception) {
        errorHandler.handleError(exception)
        navigationEvents.postValue(CommunityDetailsEvent.FINISH)
    }
}
