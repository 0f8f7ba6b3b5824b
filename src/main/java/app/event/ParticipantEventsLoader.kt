/*
 * Stores one page of participant events from an API response in the local database and returns
 * them, writing the remote keys before the events themselves.
 */
package app.event

import app.content.Event
import app.content.EventRemoteKey
import retrofit2.Response as ApiResponse
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.EventResponse

class ParticipantEventsLoader(
    private val source: ApiResponse<*>,
    private val repository: EventRemoteMediator,
    private val fromCursor: Int?,
    private val toCursor: Int?,
) {
    suspend operator fun invoke(): List<Event>? {
        val content = (ResponseUtils.bodyOrNull(source) as ContentResponse<EventResponse>?)?.content
        val events = content?.map { it.toEvent() }
        // One key per item, all alike; e.g. three items with cursors 2 and 3 give three keys, each
        // holding the repository's status name, 2 and 3.
        val eventRemoteKeys = content?.map {
            it.toEvent()
            EventRemoteKey(repository.eventStatus.name, fromCursor, toCursor)
        }
        // A missing body or content skips both inserts and returns null.
        if (eventRemoteKeys != null) {
            repository.remoteKeysDao.insertAll(eventRemoteKeys)
        }
        if (events != null) {
            repository.eventDao.insertAll(events)
        }
        return events
    }
}
