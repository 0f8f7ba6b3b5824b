/*
 * Runs as a suspend function taking a coroutine scope, calls markAllAsSeen on the view model's
 * notification repository, and does not use the scope.
 */
package app.notifications

import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope

class ClearNotificationsContinuation(val viewModel: NotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.notificationRepository.markAllAsSeen()
    }
}
