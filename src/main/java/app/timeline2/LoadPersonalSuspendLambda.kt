/*
 * Fetches the count of new personal timeline items into pendingRefresh, sending any failure to the
 * view model's error handler.
 */
package app.timeline2

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException

internal suspend fun loadPersonal(model: TimelineViewModel) {
    try {
        val response = model.timelineInteractor.fetchNewItemsCount("personal")
        // A null or unsuccessful response throws, so the catch block reports it; a missing body
        // counts as zero.
        if (response?.isSuccessful != true) {
            throw UnsuccessfulRequestException
        }
        model.pendingRefresh.value = response.body() ?: 0
    } catch (e: Exception) {
        model.errorHandler.handleError(e)
    }
}
