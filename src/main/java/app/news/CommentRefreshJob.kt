package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel

/**
 * replaceAll = true replaces the loaded comments rather than appending to them.
 */
suspend fun commentRefreshJob(viewModel: CommentsViewModel, target: CommentTarget) {
  viewModel.commentsInteractor.loadComments(
    targetType = target.targetType,
    url = target.senderId.orEmpty(),
    actions = listOf(target.realTargetId),
    replaceAll = true
  )
}
