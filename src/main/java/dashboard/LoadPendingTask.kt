package dashboard

import app.event.EventRepository2
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel

/** Loads the upcoming events still awaiting the user's reply, next to the attending ones. */
class LoadPendingTask(private val viewModel: DashboardViewModel) {

    suspend fun load() {
        val pendingEvents = (viewModel.eventsRepository as EventRepository2).loadPendingEvents()
        viewModel.loadingLiveData.postValue(false)
        viewModel.timeOffState.value = SectionUiState(data = pendingEvents)
    }
}
