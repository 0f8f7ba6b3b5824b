/*
 * Runs an EventRefreshTracker for the detail view's event and new status on the IO dispatcher, so
 * run suspends its caller until the status update and its follow-up steps finish.
 */
package app.event

import app.content.Event
import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventRefreshDispatcher(
    private val viewModel: EventDetailViewModel,
    private val event: Event,
    private val status: EventStatus,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            EventRefreshTracker(viewModel, event, status).run()
        }
    }
}
