/*
 * Reloads the user's timeline through the interactor, raising the initial loading flag during the
 * request and clearing the pending refresh count on success.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException

internal suspend fun refreshTimeline(model: TimelineViewModel) {
    try {
        model.isInitialLoading.value = true
        // Requests items for the stored user id with the fixed arguments 0 and 1.
        val response = model.timelineInteractor.loadNewItems(
            model.sharedPrefsStorage.userId,
            0,
            1
        )
        // A null or failed response throws here, so the error handler reports it and the flags
        // below are not set.
        if (response?.isSuccessful != true) {
            throw UnsuccessfulRequestException
        }
        model.isLoadingMore.value = true
        // Zeroing the count clears the value that loadPersonal writes.
        model.pendingRefresh.value = 0
    } catch (e: Exception) {
        model.errorHandler.handleError(e)
    } finally {
        // Initial loading and the pull's spinner are reset in every case, including on errors.
        model.isInitialLoading.value = false
        model.isRefreshing.value = false
    }
}
