/*
 * Sends an event's new reply status through the repository. Only when that returns a result does
 * it record the reply with the event id, a public or private state and the status key, and then
 * post that result to errorMessage.
 */
package app.event

import app.content.Event
import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import com.quaranix.messenger.android.io.model.EventStatus

class EventRefreshTracker(
    private val viewModel: EventDetailViewModel,
    private val event: Event,
    private val status: EventStatus,
) {
    suspend fun run() {
        val updatedEvent = (viewModel.eventRepository as EventRepository2).updateEventStatus(event, status)
        if (updatedEvent != null) {
            val eventId = event.id
            val eventState = if (event.isPublic) "public" else "private"
            val action = status.eventKey
            viewModel.mixpanelManager.trackEventReply(eventId, eventState, action)
            viewModel.errorMessage.postValue(updatedEvent)
        }
    }
}
