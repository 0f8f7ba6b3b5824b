/*
 * Routes values delivered to CommentsFragment observers to the matching UI or view-model action,
 * and the caseIndex chosen at construction decides how p1 is cast and used. Every case casts p1
 * without checking, so a value of the wrong type throws ClassCastException. Case 0 gates dialog
 * observation, and case 1 turns WebSocket like events into view-model updates. The remaining cases
 * show dialogs or toasts, set subscription state or set the comment count.
 */
package app.news

import androidx.lifecycle.distinctUntilChanged
import common.DialogUiModel
import app.event.types.WebSocketEvent
import app.logging.Logger
import app.views.showDialog
import com.bumptech.glide.UiHelpers
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse

class CommentsEventHandler(
    private val fragment: CommentsFragment,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val it = p1 as Boolean

                // A true value subscribes to dialogEvents for the view lifecycle, skipping
                // consecutive equal dialogs, and hands each dialog to case 2 of a new handler;
                // false does nothing.
                if (it) {
                    val dialogHandler = CommentsEventHandler(fragment, 2)
                    fragment.viewModel.dialogEvents.distinctUntilChanged()
                        .observe(fragment.viewLifecycleOwner) { dialog -> dialogHandler(dialog) }
                }
            }

            1 -> {
                val response = p1 as WebSocketEvent

                when (response) {
                    is WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse -> {
                        // Only the timeline like update is wrapped in try/catch, so an exception
                        // there is logged instead of propagating; the file branch below makes the
                        // same call without it.
                        try {
                            // A null content skips the update without logging.
                            response.content?.let { timelineLikeResponse ->
                                fragment.viewModel.updateLikeCount(
                                    timelineLikeResponse.target.id,
                                    TargetTypeEnum.fromTypeName(timelineLikeResponse.target.typeName),
                                    timelineLikeResponse.sender.id,
                                    timelineLikeResponse.count,
                                    timelineLikeResponse.created,
                                    timelineLikeResponse.senderReaction,
                                    timelineLikeResponse.allReactionsByCount
                                )
                            }
                        } catch (e: Exception) {
                            Logger.e("Error updating timeline like: $e")
                        }
                    }

                    is WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse -> {
                        // Comment likes pass no target type, so they go to updateCommentLike
                        // instead of updateLikeCount.
                        response.content?.let {
                            fragment.viewModel.updateCommentLike(
                                it.target.id,
                                it.sender.id,
                                it.count,
                                it.created,
                                it.senderReaction,
                                it.allReactionsByCount,
                            )
                        }
                    }

                    is WebSocketResponse.FileLikeWebSocketResponse.LikeResponse -> {
                        // File likes reuse updateLikeCount, with the type parsed from the target's
                        // typeName.
                        response.content?.let { timelineLikeResponse ->
                            fragment.viewModel.updateLikeCount(
                                timelineLikeResponse.target.id,
                                TargetTypeEnum.fromTypeName(timelineLikeResponse.target.typeName),
                                timelineLikeResponse.sender.id,
                                timelineLikeResponse.count,
                                timelineLikeResponse.created,
                                timelineLikeResponse.senderReaction,
                                timelineLikeResponse.allReactionsByCount
                            )
                        }
                    }

                    else -> Logger.e("Not supported response of type: ${response.type} received")
                }
            }

            // requireContext throws if the fragment is not attached when the dialog arrives.
            2 -> fragment.requireContext().showDialog(p1 as DialogUiModel)
            // Cases 3 and 4 both pass the string to UiHelpers.showToast.
            3 -> UiHelpers.showToast(fragment, p1 as String)
            4 -> UiHelpers.showToast(fragment, p1 as String)
            // Case 5 sets the subscription state, and every index not matched above sets the
            // comment count from an Int.
            5 -> fragment.binding.socialComponents.setSubscribedState(p1 as Boolean)
            else -> fragment.binding.socialComponents.commentCount = p1 as Int
        }
    }
}
