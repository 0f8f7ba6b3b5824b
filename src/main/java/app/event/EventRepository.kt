package app.event

import com.quaranix.messenger.android.io.model.EventStatus

/**
 * What the event screens read of the event repository (EventRepository2): the label of a reply
 * status.
 */
interface EventRepository {
    fun statusLabel(status: EventStatus?): String
}
