/*
 * Holds the event list's state: the repository, a state flow of translated labels that starts as
 * empty strings, and a one-shot stream of tapped event ids. The model is itself a CoroutineScope
 * whose context is the injected context plus its own job. Every coroutine started through it is
 * therefore cancelled together when the model is cleared.
 */
package com.quaranix.messenger.android.feature.events

import androidx.lifecycle.ViewModel
import app.api.TranslationsRepository
import app.core.AnalyticsTracker
import app.event.EventListTranslationsUiModel
import app.event.EventRepository
import app.event.EventRepository2
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

class EventListViewModel(
    private val coroutineCtx: CoroutineContext,
    eventRepository: EventRepository2,
    val mixpanelManager: AnalyticsTracker,
    val translationsRepository: TranslationsRepository
) : ViewModel(), CoroutineScope {

    val eventRepository: EventRepository = eventRepository

    val mutableEventList = MutableStateFlow(EventListTranslationsUiModel(
        eventsLabel = "",
        tabAll = "",
        tabInvited = "",
        tabAttending = "",
        labelEmptyList = "",
        labelPrivateEvent = "",
        labelOngoing = "",
        stringReplyLabel = "",
        stringAllSeatsTaken = "",
        stringReplyAttending = "",
        stringReplyDecline = "",
        stringReplyMaybe = "",
        labelAttendingEventsEmptyList = "",
        labelInvitedEventsEmptyList = ""
    ))
    val eventList: MutableStateFlow<EventListTranslationsUiModel> = mutableEventList

    /** The event a row tap opens (EventListConsumer); the screen opens its details. */
    val eventClicks = app.core.EventLiveData<String>()

    fun onEventClicked(id: String) = eventClicks.set(id)

    /**
     * There is one job for the whole lifetime of the model. After it is cancelled, any later
     * launch on this scope is cancelled immediately.
     */
    private val job: CompletableJob = Job()

    /**
     * Each read builds a new context, but every read adds the same job, so all launches share one
     * parent.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx.plus(job)

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
