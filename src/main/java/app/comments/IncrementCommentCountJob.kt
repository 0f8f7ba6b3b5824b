/*
 * Loads the comment named by realTargetId, stores a copy with subCommentCount one higher, and
 * returns the DAO wrapper's update result.
 */
package app.comments

import app.news.CommentTarget

import com.quaranix.messenger.android.io.persistence.data.Comment

/** Reads the parent comment and bumps its subCommentCount by one. */
class IncrementCommentCountJob(
    private val viewModel: CommentViewModel,
    private val pendingComment: CommentTarget,
) {
    suspend fun run(): Comment? {
        val parent = viewModel.commentDaoWrapper.findById(pendingComment.realTargetId)
        // A null count is treated as 0, so it becomes 1.
        val bumpedCount = (parent.subCommentCount ?: 0) + 1
        val withIncrementedCount = Comment.withSubCommentCount(parent, bumpedCount)
        val updated = viewModel.commentDaoWrapper.update(withIncrementedCount)
        return updated
    }
}
