/*
 * Counts the stored comments for one target, publishes whether any exist, and asks the interactor
 * to load comments once the count reaches 20.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import kotlinx.coroutines.CoroutineScope

class CommentCountFetcher(private val scope: CoroutineScope, private val commentTarget: CommentTarget, private val viewModel: CommentsViewModel,
    private val targetId: String
) {
    suspend fun fetch() {
        val commentCount = viewModel.commentDaoWrapper.countByTarget(targetId, commentTarget.targetType)

        viewModel.commentCountLiveData.value = commentCount > 0

        // For example, 35 stored comments call loadComments with 35 and 20, while 19 or fewer make
        // no call.
        if (commentCount >= 20) {
            viewModel.commentsInteractor.loadComments(
                commentTarget.targetType,
                commentTarget.senderId ?: "",
                listOf(commentTarget.realTargetId),
                commentCount,
                20
            )
        }
    }
}
