/*
 * Handles values for a TimelineDetailsFragment, with the id set at construction choosing how. Id 0
 * treats the value as a WebSocket event and refetches a reported item. Any other id treats it as a
 * visibility flag.
 */
package app.timeline.details

import app.event.types.WebSocketEvent
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import app.logging.Logger

internal class WebSocketEventHandler(
    private val fragment: TimelineDetailsFragment,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                when (val websocketEvent = value as WebSocketEvent?) {
                    is WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse -> {
                        websocketEvent.content?.let(fragment.viewModel::fetchTimelineItem)
                    }

                    else -> {
                        Logger.e("webSocketEvents: Unexpected WebSocket event")
                    }
                }
            }

            else -> {
                // Only true shows the header buttons; false or null does nothing.
                val visible = value as Boolean?
                if (visible == true) {
                    fragment.setHeaderButtonsVisible("", visible)
                }
            }
        }
    }
}
