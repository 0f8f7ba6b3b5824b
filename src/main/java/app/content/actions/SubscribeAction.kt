/*
 * Fetches the page for communityId on apiScheduler through LoadPageAction. It opens the page
 * subscription screen only when the response is successful; otherwise it shows a no-permission
 * toast.
 */
package app.content.actions

import com.quaranix.geiger.engage.android.R
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.withContext

class SubscribeAction(
        private val viewModel: DeepLinkRouter,
        private val communityId: String
) {

    suspend fun open() {
        try {
            // A null or non-Response result fails the cast below and goes to the error handler
            // instead of showing the toast.
            val apiResponse =
                    withContext(viewModel.apiScheduler) {
                        LoadPageAction(viewModel, communityId).invoke()
                    } as ApiResponse<*>
            if (apiResponse.isSuccessful) {
                viewModel.navigator.openPageSubscription(communityId)
            } else {
                com.bumptech.glide.UiHelpers.showToast(
                    viewModel.context,
                    R.string.shared_no_permission_subtitle
                )
            }
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}
