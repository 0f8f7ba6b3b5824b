/*
 * Suspends until the comment with the response's id emits once, ignores the value, then returns.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take

suspend fun CommentsViewModel.collectComments(
    roomArgs: CommentResponse
) {
    commentsInteractor.observeCommentById(
        roomArgs.id
    ).take(1).collectLatest {
    }
}
