package notifications

import app.content.Notification2
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A tapped notification row: the screen opens its target (the notifications observer) and the
 * server marks it clicked. The third argument is the coroutine's completion (null when launched).
 */
class NotificationClickTask(
    val viewModel: NotificationsViewModel,
    val notification: Notification2,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.notificationsLiveData.value = notification
        notification.id?.let { viewModel.notificationRepository.markAsClicked(it) }
    }
}
