/*
 * Fetches the community on apiScheduler through FetchByIdAction, opens it when found and shows a
 * no-permission toast when the result is null.
 */
package app.content.actions

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Community
import kotlinx.coroutines.withContext

class JoinCommunityAction(
    private val viewModel: DeepLinkRouter,
    private val communityId: String
) {

    suspend fun open() {
        try {
            (withContext(viewModel.apiScheduler) {
                // A non-null result that is not a Community fails the cast and goes to the error
                // handler.
                FetchByIdAction(viewModel, communityId).invoke()
            } as Community?)?.also {
                viewModel.navigator.openCommunity(communityId)
            } ?: com.bumptech.glide.UiHelpers.showToast(
                viewModel.context,
                R.string.shared_no_permission_subtitle
            )
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
