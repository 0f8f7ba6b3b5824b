package app.notifications

import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel

class ClearNotificationsContinuation(val viewModel: NotificationsViewModel) {
    suspend operator fun invoke() {
        // Only the seen state changes here; clicked state is left to the other actions.
        viewModel.notificationRepository.markAllAsSeen()
    }
}
