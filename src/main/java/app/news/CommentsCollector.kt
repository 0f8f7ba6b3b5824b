/*
 * Subscribes to the comments interactor's flow for one comment id and suspends while collecting
 * it, discarding every emitted value.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import kotlinx.coroutines.flow.collectLatest

class CommentsCollector(
    private val viewModel: CommentsViewModel,
    private val query: String,
) {
    suspend fun collect() {
        viewModel.commentsInteractor
            .observeCommentById(query)
            .collectLatest {}
    }

}
