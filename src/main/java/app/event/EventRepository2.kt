/*
 * Loads events from the API, stores fetched event details in the local database, and turns
 * attendance states into translated labels and bottom-sheet choices. loadEvents fills the shared
 * events flow by running the attending query and then the pending query and joining the two lists.
 * The list loaders catch exceptions, pass them to the error handler and yield an empty list.
 * loadEvent, loadParticipants and updateEventStatus return null on an unsuccessful response and do
 * not catch exceptions. updateEventStatus relies on loadEvent to fetch and store the event again
 * after a successful change.
 */
package app.event

import app.api.TranslationsRepository
import app.content.BottomSheetItem
import app.content.Event
import app.errors.ErrorStateViewModel
import app.util.Preconditions
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.EventResponse
import com.quaranix.messenger.android.io.model.send.EventStatusRequest
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Repository for [app.content.Event].
 */
class EventRepository2(
        private val coyoApiInterface: CoyoApiInterface,
        val database: CoyoMemoryDatabase,
        private val translationsRepository: TranslationsRepository,
        private val errorHandler: ErrorStateViewModel
) : EventRepository {
    /**
     * Each of the three known statuses maps to its own label; null or any other status falls back
     * to the reply prompt label, so an event with no reply still gets text.
     */
    override fun statusLabel(status: EventStatus?): String {
        return when (status) {
            EventStatus.ATTENDING -> translationsRepository.getString(R.string.event_status_attending)
            EventStatus.MAYBE_ATTENDING -> translationsRepository.getString(R.string.event_status_maybe)
            EventStatus.NOT_ATTENDING -> translationsRepository.getString(R.string.event_status_declined)
            else -> translationsRepository.getString(R.string.event_status_reply_label)
        }
    }

    /**
     * Options come in the order attending, declined, maybe, each pairing the statusLabel text with
     * the status as item; a new mutable list is built on every call.
     */
    fun buildStatusOptions(withoutMaybe: Boolean): MutableList<BottomSheetItem> {
        val attendingLabel =
                statusLabel(EventStatus.ATTENDING)
        val declinedLabel =
                statusLabel(EventStatus.NOT_ATTENDING)
        val maybeLabel =
                statusLabel(EventStatus.MAYBE_ATTENDING)
        val statusOptions = mutableListOf(
                BottomSheetItem(
                        label = attendingLabel,
                        item = EventStatus.ATTENDING,
                        iconRes = R.drawable.ic_check_circle_outlined
                ),
                BottomSheetItem(
                        label = declinedLabel,
                        item = EventStatus.NOT_ATTENDING,
                        iconRes = R.drawable.ic_cross_circle_outlined
                ),
                BottomSheetItem(
                        label = maybeLabel,
                        item = EventStatus.MAYBE_ATTENDING,
                        iconRes = R.drawable.ic_question_mark_circle_outlined
                )
        )
        if (withoutMaybe) {
            // The maybe entry was always added above, so find never returns null here and exactly
            // one item is removed, leaving two options.
            statusOptions.remove(statusOptions.find {
                it.item == EventStatus.MAYBE_ATTENDING
            })
        }
        return statusOptions
    }

    /**
     * Returns the event converted from the details response, or null when the response failed or
     * had no body.
     */
    suspend fun loadEvent(eventId: String?) =
            run {
                val eventDao = database.eventDao()
                // The id may also be the event's slug
                val event = eventDao.getEventByIdOrSlug(eventId, eventId)

                // The network call is made whatever the cached lookup found; the cached copy only
                // supplies its visibilityName to the conversion, or null when nothing was cached.
                val result = coyoApiInterface.getEventDetails(eventId)

                // insertEvent runs only when a body was converted, because also sits behind the
                // safe calls.
                val updated: Event? =
                        when {
                            result.isSuccessful ->
                                result.body()
                                        ?.toEvent(event?.visibilityName)
                                        ?.also(eventDao::insertEvent)
                            else -> null
                        }
                updated
            }

    /**
     * Returns the raw response body, or null for an unsuccessful response; exceptions from the
     * call propagate to the caller.
     */
    @Suppress("MagicNumber")
    suspend fun loadParticipants(eventId: String) =
            run {
                val result =
                        coyoApiInterface.getEventParticipants(
                                eventId,
                                "displayName,ASC",
                                "displayName",
                                null,
                                null,
                                null,
                                "status%3D",
                        )
                val participants =
                        if (result.isSuccessful) {
                            result.body()
                        } else {
                            null
                        }
                participants
            }

    @Suppress("TooGenericExceptionCaught", "MagicNumber")
    suspend fun loadAttendingEvents(): List<Event> {
        val event: List<Event>?
        try {
            val apiResult = coyoApiInterface
                    .getUserEvents(
                            0,
                            "participationStatus=ATTENDING&participationStatus=MAYBE_ATTENDING",
                            10,
                            Preconditions.formatCurrentDate("yyyy-MM-dd'T'HH:mm:ss")
                    )

            // An unsuccessful response leaves this null, so the mapping below yields null and the
            // method returns an empty list rather than reporting an error.
            var response: ContentResponse<EventResponse>? = null
            if (apiResult.isSuccessful) {
                response = apiResult.body()
            }
            event = response?.content?.map { it.toEvent() }
        } catch (e: Exception) {
            // Any exception, including one thrown while mapping with toEvent, goes to the error
            // handler and the method returns an empty list instead.
            errorHandler.handleError(e)
            return emptyList()
        }
        return event ?: emptyList()
    }

    /**
     * Starts empty; in this class only loadEvents assigns it, replacing the whole list at once.
     */
    override val events = MutableStateFlow<List<Event>>(emptyList())

    /** The user's upcoming events: those attended (or maybe), then those awaiting a reply. */
    override suspend fun loadEvents() {
        // The two requests run one after the other and the value is set once both finish. If one
        // part fails it contributes nothing: 3 attending events and a failed pending call give a
        // list of 3.
        events.value = loadAttendingEvents() + loadPendingEvents()
    }

    @Suppress("TooGenericExceptionCaught", "MagicNumber")
    suspend fun loadPendingEvents(): List<Event> {
        // Same steps as loadAttendingEvents with only the participation status query changed, so a
        // change to one usually belongs in both.
        val event: List<Event>?
        try {
            val apiResult =
                    coyoApiInterface
                    .getUserEvents(
                            0,
                            "participationStatus=PENDING",
                            10,
                            Preconditions.formatCurrentDate("yyyy-MM-dd'T'HH:mm:ss")
                    )

            var response: ContentResponse<EventResponse>? = null
            if (apiResult.isSuccessful) {
                response = apiResult.body()
            }
            event = response?.content?.map { it.toEvent() }
        } catch (e: Exception) {
            errorHandler.handleError(e)
            return emptyList()
        }
        return event ?: emptyList()
    }

    /**
     * Returns the event from loadEvent after a successful update, or null if the update response
     * failed; loadEvent can also return null.
     */
    suspend fun updateEventStatus(event: Event, status: EventStatus) =
            run {
                // The request carries the enum constant's name as text, for example
                // MAYBE_ATTENDING.
                val statusRequest = EventStatusRequest(status.name)

                val apiResult = coyoApiInterface.updateEventStatus(event.id, statusRequest)

                val updatedEvent =
                        when {
                            // Fetching again instead of editing the passed event also replaces the
                            // stored copy, through loadEvent's insert.
                            apiResult.isSuccessful -> loadEvent(event.id)
                            else -> null
                        }
                updatedEvent
            }
}
