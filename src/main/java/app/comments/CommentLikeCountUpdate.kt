/*
 * Stores a received comment in the local DAO with the current target's permissions, reads the
 * stored row back, and requests reaction updates for it when it has a target id.
 */
package app.comments

import app.news.CommentTarget
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import timber.log.Timber

class CommentLikeCountUpdate(
    val viewModel: CommentViewModel,
    val commentResponse: CommentResponse,
) {
    suspend fun run() {
        val viewModel = this.viewModel
        // commentLiveData may hold null; the stored copy then gets null permissions.
        val target = viewModel.commentLiveData.value as CommentTarget?

        viewModel.commentDaoWrapper.insertComments(
            listOf(
                commentResponse.copy(
                    permissions = target?.permissions
                )
            )
        )
        // The stored row, not the raw response, supplies the target id and subscription data used
        // below.
        val comment = viewModel.commentDaoWrapper.findById(
            commentResponse.id
        )
        Timber.d("Latest comment like count vm: %s", comment.likeCountResponse)

        val serverId = comment.targetId
        // A comment without a target id gets no reaction request.
        if (serverId != null) {
            val latestComment = comment
            viewModel.reactToComment(
                serverId,
                latestComment.subscriptionToken,
                latestComment.subscriptionDestination(viewModel.featureManager.subscriptionMode())
            )
        }
    }
}
