package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException

/**
 * Requests the first page from offset 0 with size 1. A missing or unsuccessful response is turned
 * into an exception so that one handler covers every failure.
 */
internal suspend fun refreshTimeline(model: TimelineViewModel) {
    try {
        model.isInitialLoading.j(true)
        val response = model.timelineInteractor.loadNewItems(
            model.sharedPrefsStorage.getUserId(),
            0,
            1
        )
        if (response?.isSuccessful != true) {
            throw UnsuccessfulRequestException
        }
        // These run only after success, so the pending-refresh count is cleared to 0 only once new
        // items have loaded.
        model.isLoadingMore.j(true)
        model.pendingRefresh.j(0)
    } catch (e: Exception) {
        model.errorHandler.handle(e)
    } finally {
        // Initial loading is reset in every case, including on errors.
        model.isInitialLoading.j(false)
    }
}
