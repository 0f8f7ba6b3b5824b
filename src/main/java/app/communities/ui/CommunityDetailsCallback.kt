/*
 * Reacts to the details screen's community for a CommunityDetailsViewModel, either loading its
 * member list or publishing the community to the view model's communityLiveData.
 */
package app.communities.ui

import androidx.lifecycle.MutableLiveData
import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.Community
import kotlinx.coroutines.launch

/**
 * Mode selects the behaviour: 0 loads members for a non-joinable community, any other value copies
 * the community into communityLiveData.
 */
internal class CommunityDetailsCallback(private val viewModel: CommunityDetailsViewModel,
                                        private val mode: Int) : (Community?) -> Any {
    override fun invoke(community: Community?): Any {
        when (mode) {
            0 -> {
                // Returned at once and filled later by the coroutine. It stays empty when the
                // community is null or joinable, or when the fetch fails; a failure goes to the
                // error handler instead.
                val result = MutableLiveData<Any?>()
                if (community != null && !community.isJoinable()) {
                    viewModel.launch {
                        try {
                            // Members are fetched by the view model's id or slug, not by the
                            // community passed in.
                            result.value = viewModel.communityRepository.fetchMembers(viewModel.communityIdOrSlug)
                        } catch(e: Exception) {
                            viewModel.errorHandler.handleError(e)
                        }
                    }
                }
                return result
            }
            else -> {
                // A null community is published as is.
                viewModel.communityLiveData.value = community
                return Unit
            }
        }
    }
}
