/*
 * Fills the event list state with localized labels, tab titles, empty-list messages and reply
 * status texts, all read from the translations repository.
 */
package app.event

import kotlinx.coroutines.flow.getAndUpdate
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.events.EventListViewModel

internal suspend fun loadEventListLabels(viewModel: EventListViewModel) {
    viewModel.apply {
        // getAndUpdate swaps the state flow value for the copied one atomically and retries the
        // lambda if another update lands first, so the getString calls may run more than once; the
        // returned previous state is ignored.
        mutableEventList.getAndUpdate {
            translationsRepository.run {
                // Fields not named here keep their current values in the copy.
                it.copy(
                    eventsLabel = getString(R.string.event_label),
                    tabAll = getString(R.string.event_tab_all),
                    tabInvited = getString(R.string.event_tab_invited),
                    tabAttending = getString(R.string.event_tab_attending),
                    labelEmptyList = getString(R.string.event_list_empty_label),
                    labelPrivateEvent = getString(R.string.event_private),
                    labelOngoing = getString(R.string.event_ongoing),
                    stringReplyLabel = getString(R.string.event_status_reply_label),
                    stringAllSeatsTaken = getString(R.string.event_status_seats_taken),
                    stringReplyAttending = getString(R.string.event_status_attending),
                    stringReplyDecline = getString(R.string.event_status_declined),
                    stringReplyMaybe = getString(R.string.event_status_maybe),
                    labelAttendingEventsEmptyList = getString(R.string.event_list_empty_attending),
                    labelInvitedEventsEmptyList = getString(R.string.event_list_empty_invited)
                )
            }
        }
    }
}
