/*
 * Loads the event the detail view model points at, publishes either it or a loading flag, and
 * reports a visit to analytics. The helpers below turn the event's reply status and timing into
 * the short strings sent as invitationStatus and simplifiedEventTimeLag.
 */
package app.event

import app.content.Event
import client.connect.RoomSqlFactory.Companion.toEventProperties as trackingPropertiesOf
import com.quaranix.messenger.android.feature.events.EventDetailViewModel
import com.quaranix.messenger.android.io.model.EventStatus
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal suspend fun trackEventVisit(viewModel: EventDetailViewModel) {
    val eventData =
        (viewModel.eventRepository as EventRepository2).loadEvent(
            viewModel.eventIdOrSlug
        )
    // A null load leaves no event published and sets isLoading to true; postValue lets this run
    // off the main thread.
    if (eventData == null) {
        viewModel.isLoading.postValue(true)
    } else {
        viewModel.errorMessage.postValue(eventData)
        viewModel.mixpanelManager.trackEvent(
            "visit_event",
            trackingPropertiesOf(
                mapOf(
                    Pair("eventId", eventData.id),
                    Pair("invitationStatus", getInvitationStatus(eventData)),
                    Pair("visibility", if (eventData.isPublic) "public" else "private"),
                    Pair("simplifiedEventTimeLag", getEventTimeLag(eventData))
                )
            )
        )
    }
}

// A missing or unknown reply state counts as "not invited".
private fun getInvitationStatus(event: Event): String =
    when (event.status) {
        EventStatus.ATTENDING -> "attending"
        EventStatus.PENDING -> "invited"
        EventStatus.NOT_ATTENDING -> "declined"
        EventStatus.MAYBE_ATTENDING -> "maybe"
        else -> "not invited"
    }

/**
 * The checks run in order, so past wins over ongoing. startDate is parsed only after both fail,
 * and any remaining case, such as a start not after now, yields an empty string.
 */
private fun getEventTimeLag(event: Event): String =
    when {
        event.isPast() -> "past"
        event.isOngoing() -> "present"
        LocalDateTime.now().isBefore(
            LocalDateTime.parse(event.startDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        ) -> "future"
        else -> ""
    }
