package app.comments

import kotlinx.coroutines.flow.collectLatest

/** Observes the comments of the current comment and processes only the latest emission. */
class ObserveLatestCollector(
    private val viewModel: CommentViewModel,
) {
    suspend fun run() {
        // collectLatest cancels processing of an older emission when a newer one arrives.
        viewModel.commentsInteractor.observeCommentById(viewModel.commentId).collectLatest { scope ->
            ComputeOnDefaultDispatcher(scope, viewModel).run()
        }
    }
}
