/*
 * Empties the locally stored events and their paging remote keys through the repository's
 * database.
 */
package app.event

import com.quaranix.messenger.android.feature.events.EventListViewModel

internal suspend fun clearEventCache(viewModel: EventListViewModel) {
    with(viewModel.eventRepository as EventRepository2) {
        database.eventDao().clearAllEvents()
        database.eventRemoteKeysDao().clearAllRemoteKeys()
    }
}
