/*
 * Sets the loading flag while the repository loads notifications from page 0 with the true flag,
 * then clears the flag.
 */
package app.notifications

import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.SwitchLambda

class RefreshAllContinuation(val viewModel: NotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.postValue(true)
        // If this call throws, loadingState stays true.
        viewModel.notificationRepository.loadNotifications(0, true, SwitchLambda(viewModel, 14) as () -> Unit)
        viewModel.loadingState.postValue(false)
    }
}
