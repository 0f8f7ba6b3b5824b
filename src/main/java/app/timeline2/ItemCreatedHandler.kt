/*
 * Handles a timeline websocket event. Any event other than ItemCreated goes straight into the view
 * model's emptyState. An ItemCreated event goes there only when the repository lookup by its
 * content id finds no item.
 */
package app.timeline2

import app.event.types.WebSocketEvent
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemCreated

class ItemCreatedHandler(
    private val response: WebSocketEvent,
    val model: TimelineViewModel
) {
    suspend fun handle() {
        if (response !is ItemCreated) {
            model.emptyState.value = response
            return
        }
        val response2 = response as ItemCreated
        val item = model.timelineRepository.getTimelineItem(response2.content?.id ?: "")
        if (item == null) { model.emptyState.value = response }
    }
}
