/*
 * Routes values pushed by the sub-comments screen's observers to a UI or view-model action, with
 * the constructor's index picking the branch inside invoke. Each instance is an (Any?) -> Unit
 * that casts its argument to the type its branch expects, so whoever registers it must pair the
 * index with matching data. Branches handle dialog triggers, like-count and comment web-socket
 * events, paged lists for two adapters, the toolbar title, a mention prefill, and dialog or toast
 * output. Branch 0 registers another handler with index 7, so one observer chains into a second.
 */
package app.comments

import androidx.lifecycle.distinctUntilChanged
import common.DialogUiModel as DialogData
import app.event.types.WebSocketEvent
import app.home.AttachmentViewModelBase
import app.news.CommentListItem
import app.views.ViewUtils
import allapps.FunctionObserver
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import androidx.paging.PagedList
import timber.log.Timber

class SubCommentsHandler(
    private val fragment: SubCommentsFragment,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                // The value is cast to Boolean, and only true starts observing the size-error
                // dialog source; false does nothing.
                if (it as Boolean) {
                    // distinctUntilChanged passes a dialog value on only when it differs from the
                    // previous one, and branch 7 shows each such value as a dialog for as long as
                    // the fragment's view lifecycle lasts.
                    AttachmentViewModelBase.createSizeErrorDialog(fragment.viewModel).distinctUntilChanged()
                        .observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(18, function = SubCommentsHandler(fragment, 7)),
                        )
                }
            }

            1 -> {
                // Only like responses are applied; any other value is logged by its event type and
                // otherwise ignored.
                if (it is WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse) {
                    Timber.d("Latest comment like count fr2: %s", it.content)
                    // A response with null content is skipped; otherwise its target id, sender and
                    // reaction data go to the view model as one like-count update.
                    it.content?.let {
                        fragment.viewModel.updateLikeCount(
                            itemId = it.target.id,
                            senderId = it.sender.id,
                            count = it.count,
                            created = it.created,
                            senderReaction = it.senderReaction,
                            allReactionsByCount = it.allReactionsByCount,
                        )
                    }
                } else
                    Timber.d("Not supported response of type: ${(it as WebSocketEvent).type} received")
            }

            2 -> {
                val list = it as PagedList<CommentListItem>
                // The first item is read only for logging, and only when the list is non-empty, so
                // an empty page still reaches the adapter below.
                if (!list.isEmpty()) {
                    val result = list[0] as CommentListItem?
                    Timber.d(
                        "Latest comment like count fr: %s",
                        result?.comment?.likeCountResponse
                    )
                }
                fragment.commentsAdapter.submitList(list)
            }

            3 -> {
                val event = it as WebSocketEvent
                Timber.d("WebSocket comment event received: $event")
                // Each comment event kind maps to one view-model handler; a null content drops the
                // event without any call.
                when (event) {
                    is WebSocketResponse.CommentWebSocketResponse.Created -> {
                        event.content?.let {
                            fragment.viewModel.handleCreatedEvent(it)
                        }
                    }

                    is WebSocketResponse.CommentWebSocketResponse.Deleted -> {
                        event.content?.let {
                            fragment.viewModel.handleDeletedEvent(it)
                        }
                    }

                    is WebSocketResponse.CommentWebSocketResponse.Updated -> {
                        event.content?.let {
                            fragment.viewModel.handleUpdatedEvent(it)
                        }
                    }

                    is WebSocketResponse.CommentWebSocketResponse.Reported -> {
                        Timber.d("Comment Reported for: %s", event.content)
                        // Here the content is logged before the null check, and a null content
                        // returns from invoke at once.
                        fragment.viewModel.handleReportedEvent(event.content ?: return)
                    }

                    else -> Timber.d("WebSocket comment event is unknown")
                }
            }

            4 -> {
                // The parent comment's list goes to its own adapter, apart from the replies
                // adapter fed by branch 2.
                fragment.parentCommentAdapter.submitList(it as PagedList<CommentListItem>)
            }

            5 -> {
                fragment.binding.toolbar.title.text =
                    it as String
            }

            6 -> {
                // This replaces any typed text with a mention: for example, the value "abc" gives
                // "@abc " with a trailing space.
                fragment.binding.messageComposer.getBinding().messageInputView.setText(
                    "@$it "
                )
                // The cursor moves to the end of the new text, index 5 for "@abc ", so typing
                // continues after the mention.
                fragment.binding.messageComposer.getBinding().messageInputView.setSelection(
                    fragment.binding.messageComposer.getBinding().messageInputView.text.toString()
                        .length
                )
            }

            7 -> {
                ViewUtils.showDialog(fragment.requireContext(), it as DialogData)
            }

            // Branch 8 and every unlisted index both show the value as a toast, so index 9 from
            // SubCommentsProvider ends up here.
            8 -> {
                com.bumptech.glide.UiHelpers.showToast(fragment, it as String)
            }

            else -> {
                com.bumptech.glide.UiHelpers.showToast(fragment, it as String)
            }
        }
    }
}
