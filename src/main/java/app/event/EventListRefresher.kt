/*
 * Moves the status-change tracking for an event in the list view onto the IO dispatcher, so run
 * suspends the caller until trackEventStatusChange with the given status finishes.
 */
package app.event

import app.content.Event
import com.quaranix.messenger.android.feature.events.EventListViewModel
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventListRefresher(
    private val viewModel: EventListViewModel,
    private val event: Event,
    private val status: EventStatus,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            trackEventStatusChange(viewModel, event, status)
        }
    }
}
