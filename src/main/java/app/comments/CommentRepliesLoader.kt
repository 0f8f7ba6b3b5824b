/*
 * Uses the same count-then-load steps as CommentPageLoader, and is started by the boundary
 * callback of the single-comment paged list.
 */
package app.comments

import app.news.CommentListItem
import app.news.CommentTarget
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

class CommentRepliesLoader(
    val item: CommentListItem,
    val comment: CommentTarget?,
    val viewModel: CommentViewModel,
    val commentId: String,
) {

    suspend fun run() {
        val viewModel = this.viewModel
        val commentId = this.commentId

        var entities =
            viewModel.commentDaoWrapper.countByTarget(
                commentId,
                TargetTypeEnum.COMMENT
            )
        // The threshold of 20 equals the page size that CommentsPagingLambda gives
        // LivePagedListBuilder. With fewer than 20 cached rows, nothing more is requested.
        if (entities >= 20) {
            viewModel.commentsInteractor.loadSubComments(
                listOf(
                    commentId
                ),
                entities,
                20
            )
        }
    }
}
