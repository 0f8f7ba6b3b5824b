package app.event

import app.content.Event
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * What the event screens read of the event repository (EventRepository2): the label of a reply
 * status.
 */
interface EventRepository {
    fun statusLabel(status: EventStatus?): String

    /** The events the last loadEvents got (the event list screen shows them). */
    val events: StateFlow<List<Event>>

    suspend fun loadEvents()
}
