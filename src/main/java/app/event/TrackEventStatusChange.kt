/*
 * Saves a new reply status for an event through the repository and, only when that update returns
 * a result, records the reply with its visibility and status key in Mixpanel.
 */
package app.event

import app.content.Event
import com.quaranix.messenger.android.feature.events.EventListViewModel
import com.quaranix.messenger.android.io.model.EventStatus

internal suspend fun trackEventStatusChange(
    viewModel: EventListViewModel,
    event: Event,
    eventStatus: EventStatus
) {
    with(viewModel.eventRepository as EventRepository2) {
        updateEventStatus(event, eventStatus)?.let {
            viewModel.mixpanelManager.trackEventReply(
                eventId = event.id,
                visibility = if (event.isPublic) "public" else "private",
                status = eventStatus.eventKey
            )
        }
    }
}
