/*
 * Paging boundary callback that launches a loader coroutine on the owning view model when the last
 * loaded item is reached. The index decides both which loader runs and which view model type the
 * BaseViewModel is cast to. Indices 0 and 1 expect a CommentViewModel and run CommentPageLoader or
 * CommentRepliesLoader. Any other index expects a CommentsViewModel and runs
 * CommentsItemAtEndLoader.
 */
package app.comments

import androidx.paging.PagedList
import app.news.CommentListItem
import app.news.CommentTarget
import app.news.CommentsItemAtEndLoader
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import kotlinx.coroutines.launch
import app.content.actions.BaseViewModel

/**
 * invoke holds the view model, onSavedResponse the target passed through to the loaders, and
 * serverApiClient the comment id they count and load for.
 */
class ItemAtEndCallback(val invoke: BaseViewModel, val onSavedResponse: CommentTarget?, val serverApiClient: String, val index: Int) :
    PagedList.BoundaryCallback<CommentListItem>() {

    /**
     * Every branch calls loadItemAtEnd, which does its own switch on index.
     */
    override fun onItemAtEndLoaded(itemAtEnd: CommentListItem) {
        when (index) {
            0 -> {
                loadItemAtEnd(itemAtEnd)
            }

            1 -> {
                loadItemAtEnd(itemAtEnd)
            }

            else -> {
                loadItemAtEnd(itemAtEnd)
            }
        }
    }

    fun loadItemAtEnd(item: CommentListItem) {
        when (index) {
            0 -> {
                // This cast throws ClassCastException if the view model given for index 0 is not a
                // CommentViewModel.
                val viewModel = invoke as CommentViewModel
                viewModel.launch {
                    CommentPageLoader(
                        item,
                        onSavedResponse,
                        viewModel,
                        serverApiClient
                    ).run()
                }
            }

            1 -> {
                val viewModel = invoke as CommentViewModel
                viewModel.launch {
                    CommentRepliesLoader(
                        item,
                        onSavedResponse,
                        viewModel,
                        serverApiClient
                    ).run()
                }
            }

            else -> {
                // Any index other than 0 and 1 needs a CommentsViewModel, or this cast throws.
                val model = invoke as CommentsViewModel
                model.launch {
                    CommentsItemAtEndLoader(
                        item,
                        onSavedResponse,
                        model,
                        serverApiClient
                    ).run()
                }
            }
        }
    }

}
