/*
 * Routes WebSocket events from LiveData into a TimelineViewModel. responseType 0 starts a
 * coroutine that calls onItemCreated, and every other type stores the event in emptyState.
 */
package app.timeline2

import androidx.lifecycle.Observer
import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import app.event.types.WebSocketEvent
import kotlinx.coroutines.launch

class TimelineResponseObserver(
    val viewModel: TimelineViewModel,
    val responseType: Int,
) : Observer<WebSocketEvent> {

    override fun onChanged(response: WebSocketEvent) {
        with(viewModel) {
            when (responseType) {
                0 -> {
                    // launch resolves on the view model inside with, so the coroutine runs in its
                    // scope.
                    launch {
                        onItemCreated(response)
                    }
                }
                1, 2 -> {
                    emptyState.value = response
                }
                else -> {
                    emptyState.value = response
                }
            }
        }
    }
}
