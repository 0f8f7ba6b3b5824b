package app.comments

import app.api.LoadingEvent
import app.api.NotificationError
import app.api.PayloadEvent
import app.api.Resource
import app.news.CommentListItem
import app.news.CommentTarget

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Processes a loaded list of comments on the Default dispatcher. */
class ComputeOnDefaultDispatcher(
    private val scope: Resource<List<CommentTarget>>,
    private val viewModel: CommentViewModel,
) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            // Comments are sorted oldest first by createdAt; a null data list yields an empty
            // list.
            val sorted = scope.data?.sortedBy { it.createdAt }
            val items = ArrayList<CommentListItem>()
            sorted?.forEach { comment -> items.add(CallRequest(comment, viewModel)) }
            // Only the exact value "REVERSE" flips the order to newest first.
            if (viewModel.commentsSort == "REVERSE") items.reverse()
            // postValue is used because this runs off the main thread.
            // The sorted items go out in the same state (loading, error or payload) as the source.
            viewModel.commentsLiveData.postValue(
                when (scope) {
                    is LoadingEvent -> LoadingEvent(items)
                    is NotificationError -> NotificationError(scope.message ?: "", items)
                    else -> PayloadEvent(items)
                }
            )
        }
    }
}
