/*
 * Dispatches activity callbacks by an event index fixed at construction, and casts the untyped
 * parameter to the type that index expects. Work that loads, updates, deletes or marks data is
 * launched as coroutines in the activity's view model. Direct UI work, such as rebinding the item
 * or showing a toast, runs inline. Index 4 wires up a second handler with index 6, so a
 * not-available message shown after a page sync both shows a toast and closes the activity.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemDeletedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse
import kotlinx.coroutines.launch
import app.event.types.WebSocketEvent
import timber.log.Timber

class TimelineDetailsEventHandler(val activity: TimelineDetailsActivity, val eventIndex: Int) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (eventIndex) {
            0 -> {
                // An unchecked cast: a parameter that is not an Int throws ClassCastException
                // here.
                val targetIndex = param as Int
                val viewModel = activity.viewModel
                viewModel.launch { handleSelectedPosition(viewModel, targetIndex) }
            }
            1 -> {
                // The nullable cast accepts null, but the !! on the next line then throws, so
                // observers must only emit non-null items.
                val uiState = param as TimelineItemWithMentions?
                activity.bindTimelineItem(uiState!!)
            }
            2 -> {
                val uiState = param as TimelineItemWithMentions?
                activity.bindTimelineItem(uiState!!)
            }
            3 -> {
                val event = param as WebSocketEvent?
                when (event) {
                    is UpdatedResponse -> {
                        val content = event.content
                        // Updates without content are ignored silently. Other event types fall
                        // through to a debug log.
                        if (content != null) {
                            val viewModel = activity.viewModel
                            val itemId = content.id
                            val timelineData = content.data
                            viewModel.launch { updateTimelineItem(viewModel, itemId, timelineData) }
                        }
                    }
                    is ItemDeletedResponse -> {
                        val content = event.content
                        if (content != null) {
                            val viewModel = activity.viewModel
                            viewModel.launch { deleteLocalTimelineItem(viewModel, content) }
                        }
                    }
                    else -> Timber.d("webSocketEvents: Unexpected WebSocket event")
                }
            }
            4 -> {
                val event = param as PageSyncTask
                // Only FINISH registers the observer. Every FINISH adds another observer, so
                // repeated finishes would attach duplicates.
                if (event == PageSyncTask.FINISH) {
                    activity.viewModel.notAvailableMessage.observe(activity,
                        TimelineDetailsEventHandler(activity, 6)
                    )
                }
            }
            5 -> {
                val permissionGranted = param as Boolean
                if (permissionGranted) {
                    // Comments cannot load before the item is bound. In that case the permission
                    // result is simply dropped.
                    val timeline = activity.timelineItemWithAttachment ?: return
                    val item = timeline.timelineItem ?: return
                    val viewModel = activity.viewModel
                    val targetType = item.targetType
                    val targetId = item.realTargetId
                    val timelineItemId = item.id
                    val senderId = activity.preferences.userId()
                    // Only one comment load runs at a time; the previous one is cancelled first.
                    viewModel.commentsJob?.cancel()
                    viewModel.commentsJob = viewModel.launch {
                        loadComments(viewModel, targetType, senderId, targetId, timelineItemId)
                    }
                    // This is the same view model as above. Marking as read runs as its own
                    // coroutine, independent of the cancellable comments job.
                    val readViewModel = activity.viewModel
                    readViewModel.launch { markAsRead(readViewModel, item) }
                }
            }
            6 -> {
                val url = param as String?
                com.bumptech.glide.UiHelpers.showToast(activity, url!!)
                activity.finish()
            }
            else -> {
                val url = param as String?
                com.bumptech.glide.UiHelpers.showToast(activity, url!!)
            }
        }
    }
}
