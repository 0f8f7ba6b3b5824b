/*
 * Refreshes subscriptions for the view model's current comment context, and does nothing when none
 * is set.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel

internal class CommentsLoader(private val viewModel: CommentsViewModel) {

    suspend operator fun invoke() {
        val commentContext = viewModel.commentContextLiveData.value ?: return

        viewModel.commentableRepository.refreshSubscriptions(
            listOf(commentContext)
        )
    }

}
