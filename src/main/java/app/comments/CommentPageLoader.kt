/*
 * Counts the sub-comments cached locally for one comment and, once at least 20 are cached, asks
 * the interactor to load more for that comment.
 */
package app.comments

import app.news.CommentListItem
import app.news.CommentTarget
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

class CommentPageLoader(
    val item: CommentListItem,
    val comment: CommentTarget?,
    val viewModel: CommentViewModel,
    val commentId: String,
) {

    suspend fun run() {
        val viewModel = this.viewModel
        val commentId = this.commentId

        val cachedEntities = viewModel.commentDaoWrapper.countByTarget(
            commentId,
            TargetTypeEnum.COMMENT
        )
        // The cached count and 20 are passed on. For example, 35 cached rows call loadSubComments
        // with 35 and 20, while 19 cached rows load nothing.
        if (cachedEntities >= 20) {
            viewModel.commentsInteractor.loadSubComments(
                listOf(
                    commentId
                ),
                cachedEntities,
                20
            )
        }
    }
}
