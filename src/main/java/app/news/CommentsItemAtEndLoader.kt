package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel

/**
 * ItemAtEndCallback's loader for an item's comments (CommentsViewModel): once a full page of 20 is cached it asks
 * for the next 20 from the cached count, as CommentPageLoader does for replies.
 */
class CommentsItemAtEndLoader(
    val item: CommentListItem,
    val target: CommentTarget?,
    val viewModel: CommentsViewModel,
    val itemId: String,
) {
    suspend fun run() {
        val target = target ?: return
        val cached = viewModel.commentDaoWrapper.countByTarget(itemId, target.targetType)
        if (cached >= 20) {
            viewModel.commentsInteractor.loadComments(target.targetType, target.senderId.orEmpty(), listOf(target.realTargetId), cached, 20)
        }
    }
}
