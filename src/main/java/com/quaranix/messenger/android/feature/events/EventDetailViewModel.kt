package com.quaranix.messenger.android.feature.events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import app.content.Event
import app.core.AnalyticsTracker
import app.event.EventDetailTranslationsUiModel
import com.quaranix.messenger.android.io.model.receive.EventsParticipantsResponse
import app.event.EventRepository
import app.event.EventRepository2
import com.quaranix.geiger.engage.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.coroutines.launch

class EventDetailViewModel(
    eventRepository: EventRepository2,
    private val featureManager: FeatureManager,
    val mixpanelManager: AnalyticsTracker,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    val eventRepository: EventRepository = eventRepository

    val isLoading = MutableLiveData(false)

    /**
     * Placeholder with empty strings and a null field, so collectors of the flow have a value
     * before any translations arrive.
     */
    val mutableEvent = MutableStateFlow(
        EventDetailTranslationsUiModel(
            "", "", "", "", "", "", "", "",
            null,
            "", "", "", "", "", "", "", ""
        )
    )
    val event: MutableStateFlow<EventDetailTranslationsUiModel> = mutableEvent

    /**
     * Falls back to an empty string when the key is absent, so the value is never null.
     */
    val eventIdOrSlug: String = savedStateHandle.get<String>("eventIdOrSlug") ?: ""

    val errorMessage = MutableLiveData<Event?>()

    /**
     * Both lists start empty rather than null, so observers see an empty list until data loads.
     */
    val attendees = MutableLiveData<List<EventsParticipantsResponse>?>(emptyList())
    val invitees = MutableLiveData<List<EventsParticipantsResponse>?>(emptyList())

    /**
     * Read once at construction; setupReplyButton compares the button text against this value.
     */
    val replyLabel = translationsRepository.getString(R.string.event_status_reply_label)
    val seatsTakenLabel = translationsRepository.getString(R.string.event_status_seats_taken)

    /** The event's timeline tab shows only when the server grants timeline access. */
    /** The reply sheet's choice: the new status goes to the server, and the event as it now stands to the screen (EventRefreshDispatcher). */
    fun updateEventStatus(event: Event, status: EventStatus) {
        viewModelScope.launch { app.event.EventRefreshDispatcher(this@EventDetailViewModel, event, status).run() }
    }

    fun hasTimelineAccess(event: Event) = event.participationPermission?.accessTimeline == true
}
