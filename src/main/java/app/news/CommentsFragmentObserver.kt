/*
 * Handles every value observed by a CommentsFragment according to sourceIndex: 0 toggles the
 * comment input, 1 refreshes the attachment upload previews, 2 submits a new page of comments, and
 * any other index treats the value as a WebSocket comment event. Each branch casts the untyped
 * value to the type it expects, so each observer must be registered with the index that matches
 * its source. Comment-count changes are read from the text shown in the count view and written to
 * both the binding and the fragment's uploadHelper.
 */
package app.news

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.ui.AttachmentPreviewAdapter
import app.channel.ui.CallbackDispatcher
import app.content.FileUpload
import androidx.paging.PagedList
import app.databinding.CommentsFragmentBinding
import app.dispatch2.DeferredAction
import app.event.types.WebSocketEvent
import app.logging.Logger
import app.views.ViewUtils
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Created
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Deleted
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Reported
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.CommentWebSocketResponse.Updated
import kotlinx.coroutines.launch

class CommentsFragmentObserver(
    val fragment: CommentsFragment,
    val binding: CommentsFragmentBinding,
    val sourceIndex: Int
) : (Any?) -> Unit {

    /**
     * Same as the primary constructor, with binding and fragment in swapped order.
     */
    constructor(
        binding: CommentsFragmentBinding,
        fragment: CommentsFragment,
        sourceIndex: Int
    ) : this(fragment, binding, sourceIndex)

    override fun invoke(p1: Any?) {
        when (sourceIndex) {
            0 -> {
                val isPermitted = p1 as Boolean

                // The input box is hidden entirely when posting is not permitted. The keyboard is
                // raised only when posting is permitted and the feature manager reports enabled.
                binding.inputBox.visibility = if (isPermitted) View.VISIBLE else View.GONE
                if (isPermitted && fragment.featureManager.isEnabled()
                ) {
                    ViewUtils.showKeyboard(
                        fragment.binding.inputBox.binding.messageInputView,
                    )
                }
            }
            1 -> {
                val uploads = p1 as List<FileUpload>

                // Submit uploads to the preview adapter
                val index =
                    (fragment.mediaAdapter).submitAttachments(
                        uploads
                    )

                // Scroll to the position returned by the adapter
                if (index != RecyclerView.NO_POSITION) {
                    // The position returned by the adapter goes to CallbackDispatcher with code 4,
                    // passed through ViewUtils.afterLayout on the uploads recycler rather than run
                    // immediately.
                    ViewUtils.afterLayout(
                        fragment.binding.inputBox.binding.attachmentUploadsRecyclerView,
                        CallbackDispatcher(fragment, index, 4)
                    )
                } else {
                    // Otherwise simply refresh the adapter
                    (fragment.mediaAdapter).notifyDataSetChanged()
                }

                // Show the recycler only when there are uploads
                fragment.binding.inputBox.binding.attachmentUploadsRecyclerView.visibility =
                    if (uploads.isEmpty()) View.GONE else View.VISIBLE

                // Marks the input as uploading while any item has not reached UPLOADED. An empty
                // list yields false.
                binding.inputBox.uploadingAttachments = uploads.any {
                    it.uploadState != UploadState.UPLOADED
                }
            }
            2 -> {
                val updatedPageList = p1 as PagedList<CommentListItem>

                // Whether the list can't scroll any further down
                val isAtTop = !binding.commentsList.canScrollVertically(1)
                // The flag is read before submitList, so it reflects the list as shown before the
                // new page arrives. DeferredAction receives it together with the list and the
                // binding.
                fragment.commentsAdapter.submitList(
                    updatedPageList,
                    DeferredAction(
                        fragment,
                        isAtTop,
                        updatedPageList,
                        binding
                    )
                )
            }
            else -> {
                // On any other index the value must be a WebSocketEvent, and every event is logged
                // before it is matched.
                val event = p1 as WebSocketEvent
                Logger.log("WebSocket comment event received: $event")
                when (event) {
                    is Created -> {
                        // Add the received comment
                        event.content?.let { fragment.viewModel.launch { fragment.viewModel.collectComments(it) } }

                        binding.socialComponents.binding.commentCountView.apply {

                            // Increment current comment count
                            if (text.isNullOrEmpty()) {
                                // An empty count view counts as zero, so the first comment sets
                                // the count to 1. Otherwise the shown number plus one is used; for
                                // example, text "4" gives 5, written to both the binding and
                                // uploadHelper.
                                fragment.binding.socialComponents.commentCount = 1
                                fragment.uploadHelper.invoke(1)
                            } else {
                                fragment.binding.socialComponents.commentCount = text.toString().toInt() + 1
                                fragment.uploadHelper.invoke(text.toString().toInt() + 1)
                            }

                            // Check item visibility beyond first item in list
                            if (fragment.commentsLayoutManager.findFirstVisibleItemPosition() > 0) {
                                // Determine whether comment is posted by current user or not
                                if (event.content?.author?.id
                                    != fragment.sharedPrefsStorage.userId
                                ) {
                                    // Check visibility of scroll overlay
                                    if (fragment.binding.scrollToBottomOverlay.visibility != View.VISIBLE
                                    ) {
                                        // The overlay appears only when the list is scrolled past
                                        // its first item, the comment came from another user, and
                                        // the overlay is not already showing. It then fades in
                                        // over 200 ms and ScrollToBottomCoroutine starts in the
                                        // fragment's scope.
                                        ViewUtils.fadeIn(fragment.binding.scrollToBottomOverlay, 200L)
                                        fragment.launch { ScrollToBottomCoroutine(fragment)(this) }
                                    }
                                } else {
                                    // A comment from the current user while scrolled away sets
                                    // isPosting instead of showing the overlay.
                                    fragment.isPosting = true
                                }
                            } else {
                                // When the first item is visible, any new comment just sets
                                // isPosting.
                                fragment.isPosting = true
                            }
                        }

                        // Runs for every Created event, including one whose content is null.
                        fragment.viewModel.launch { CommentsLoader(fragment.viewModel)() }
                    }
                    is Deleted -> {
                        binding.socialComponents.binding.commentCountView.apply {

                            // Decrement current comment count
                            if (!text.isNullOrEmpty()
                            ) {
                                // The count is lowered only when text is shown, and never below
                                // zero: "3" becomes 2 and "0" stays 0. An empty view is left
                                // unchanged.
                                fragment.binding.socialComponents.commentCount = (text.toString().toInt() - 1).coerceAtLeast(0)
                                fragment.uploadHelper.invoke((text.toString().toInt() - 1).coerceAtLeast(0))
                            }
                        }

                        // A null payload skips this step. Otherwise CommentSubscriptionCoroutine
                        // runs through invokeSuspend inside the view model's scope.
                        event.content?.let { fragment.viewModel.launch { CommentSubscriptionCoroutine(fragment.viewModel, it, null).invokeSuspend(Unit) } }
                    }
                    is Updated -> {
                        // Refresh Edited Comment
                        event.content?.let {
                            fragment.viewModel.launch {
                                // The edited comment is passed as both arguments.
                                fragment.viewModel.refreshComment(it, it)
                            }
                        }
                    }
                    is Reported -> {
                        Logger.log("Comment Reported for: %s", event.content)
                        // The report is logged even when content is null, but only a non-null
                        // payload reaches CommentsCollector.
                        event.content?.let { fragment.viewModel.launch { CommentsCollector(fragment.viewModel, it).collect() } }
                    }
                    else -> Logger.log("WebSocket comment event is unknown")
                }
            }
        }
    }
}
