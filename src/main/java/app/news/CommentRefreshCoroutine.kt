package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.model.receive.CommentResponse

/**
 * Saves the updated comment response with the stored comment's permissions and updates the comment store.
 */
suspend fun CommentsViewModel.refreshComment(
    originalResponse: CommentResponse,
    updatedResponse: CommentResponse,
) {
    // Permissions come from the stored comment, since the updated response is saved with them in
    // place of its own.
    val currentComment = commentDaoWrapper.findById(originalResponse.id)
    val updated = updatedResponse.copy(permissions = currentComment.permissions)
    // The repository is written before the in-memory store, so the store is only updated after the
    // save returns.
    commentsInteractor.saveComments(listOf(updated), null)
    commentDaoWrapper.update(updated.toComment())
}
