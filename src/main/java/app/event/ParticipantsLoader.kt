/*
 * Loads an event's participants through the repository and posts them split by status: attending
 * ones go to attendees and pending ones to invitees.
 */
package app.event

import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.UserRole

class ParticipantsLoader(
    private val viewModel: EventDetailViewModel,
    private val eventId: String,
) {
    suspend fun run() {
        val response = (viewModel.eventRepository as EventRepository2).loadParticipants(eventId)
        // A null response posts nothing, and participants whose status is neither attending nor
        // pending are left out of both lists.
        if (response != null) {
            val attendees = response.content.filter { it.status == EventStatus.ATTENDING }
            viewModel.attendees.postValue(attendees)
            val invitees = response.content.filter { it.status == EventStatus.PENDING }
            viewModel.invitees.postValue(invitees)
        }
    }
}
