/*
 * Loads the events the user is attending and publishes them to the upcoming-events state, turning
 * off both the live-data and state loading flags.
 */
package dashboard

import app.event.EventRepository2
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.update

class RecentPagesLoader(
    private val model: DashboardViewModel,
) {
    suspend fun load() {
        // This cast throws if eventsRepository is not an EventRepository2.
        val attendingEvents = (model.eventsRepository as EventRepository2).loadAttendingEvents()
        model.loadingLiveData.postValue(false)
        model.upcomingEventsState.update { model.upcomingEventsState.value.copy(data = attendingEvents, isLoading = false) }
    }
}
