/*
 * Marks all notifications as clicked while showing a read-all loading flag. When the response
 * succeeds and has a body, it raises a stored toast counter and posts true to pagingHelper.
 */
package app.notifications

import app.worker.ResponseUtils
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope
import com.quaranix.messenger.android.io.model.receive.NotificationStatusResponse

class ReadAllToastContinuation(val viewModel: NotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.readAllLoading.postValue(true)
        val generalResponse = viewModel.notificationRepository.markAllAsClicked()
        // Loading is cleared before the result is checked, so it also ends for failed or null
        // responses.
        viewModel.readAllLoading.postValue(false)
        if (generalResponse != null && generalResponse.isSuccessful) {
            // A null body returns early, leaving the counter and pagingHelper untouched.
            ResponseUtils.bodyOrNull(generalResponse) as NotificationStatusResponse? ?: return
            with(viewModel.sharedPrefsStorage) {
                // The toast is shown at most three times.
                if (getReadAllNotificationToastCount() < 3) {
                    // Example: a stored count of 2 becomes 3 and pagingHelper gets true; at 3 the
                    // block is skipped.
                    setReadAllNotificationToastCount((getReadAllNotificationToastCount()) + 1)
                    setReadAllNotificationToastCount(getReadAllNotificationToastCount())
                    viewModel.pagingHelper.postValue(true)
                }
            }
        }
    }
}
