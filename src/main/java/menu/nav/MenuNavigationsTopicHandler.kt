/*
 * Reacts to any delivered value, which it never reads, by refreshing the Firebase Cloud Messaging
 * token through refreshFcmToken with the view model's shared preferences. Index 0 passes token
 * callback index 0, and any other index passes 1.
 */
package menu.nav

import com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel
import com.google.firebase.messaging.FirebaseMessaging
import app.diagnostics.AppUtils.Companion.refreshFcmToken

class MenuNavigationsTopicHandler(
    val viewModel: MenuNavigationsViewModel,
    val index: Int,
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (index) {
            0 -> {
                FirebaseMessaging.getInstance().refreshFcmToken(
                    viewModel.sharedPrefsStorage,
                    MenuNavigationsTokenCallback(viewModel, 0)
                )

            }

            else -> {
                FirebaseMessaging.getInstance().refreshFcmToken(
                    viewModel.sharedPrefsStorage,
                    MenuNavigationsTokenCallback(viewModel, 1)
                )
            }
        }

    }
}
