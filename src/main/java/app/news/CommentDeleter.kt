/*
 * Deletes one comment through the interactor and, on success, refreshes the comments through
 * commentRefreshJob using the current comment context.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import kotlinx.coroutines.launch
import app.logging.Logger

class CommentDeleter(private val viewModel: CommentsViewModel, private val commentId: String) {

    suspend fun delete() {
        try {
            val comment = viewModel.commentDaoWrapper.findById(commentId)
            val result = viewModel.commentsInteractor.deleteComment(commentId)

            if (result.isSuccessful) {
                Logger.info("Comment deleted successfully")

                val targetId = comment.targetId
                val targetType = comment.targetType
                // The refresh runs in a separate coroutine and is skipped when the context has no
                // value; an unsuccessful result neither logs nor refreshes.
                viewModel.launch {
                    viewModel.commentContextLiveData.value?.let { commentRefreshJob(viewModel, it) }
                }
            }
        } catch (e: Exception) {
            // Any exception from the lookup or the delete goes to the error handler instead of
            // propagating.
            viewModel.errorHandler.handleError(e)
        }
    }
}
