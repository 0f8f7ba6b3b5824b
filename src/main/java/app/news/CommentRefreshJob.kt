package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel

/**
 * reset = true replaces the loaded comments rather than appending to them.
 */
suspend fun commentRefreshJob(viewModel: CommentsViewModel, target: CommentTarget) {
  viewModel.commentsInteractor.loadComments(
    targetType = target.targetType,
    senderId = target.senderId.orEmpty(),
    commentableIds = listOf(target.realTargetId),
    reset = true
  )
}
