/*
 * Marks one notification as clicked on the repository. When that succeeds and returns a body, it
 * stores a clicked copy of the result and posts it to notificationsLiveData.
 */
package app.notifications

import app.content.Notification2
import app.worker.ResponseUtils
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import com.quaranix.messenger.android.io.model.receive.NotificationResponse

class RefreshNotificationContinuation(val viewModel: NotificationsViewModel, val notification: Notification2) {
    suspend operator fun invoke() {
        val collectFailure = viewModel.notificationRepository.markAsClicked(notification.id)
        // Proceeds only for a non-null result whose a.N() check passes.
        if (collectFailure != null && collectFailure.a.N()) {
            val response = ResponseUtils.bodyOrNull(collectFailure) as NotificationResponse? ?: return
            // The copy takes its fields from the response, not from the notification passed in.
            val updated = response.toNotification().copy(clicked = true)
            // The repository is updated before observers are notified.
            viewModel.notificationRepository.updateNotification(updated)
            viewModel.notificationsLiveData.postValue(updated)
        }
    }
}
