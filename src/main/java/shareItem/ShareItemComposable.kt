/*
 * Supplies the composable content for one navigation destination, fixed at construction:
 * destination 0 shows the share screen, and any other value shows the recipients screen. Both
 * screens receive the activity's view model. Their navigation actions are remembered, so they are
 * recreated only when the activity or navigator change.
 */
package shareItem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import callbacks.ActivityNavAction
import com.bumptech.glide.ShareScreens
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import kotlinx.coroutines.launch
import routing.NavControllerAction
import shareui.ShareItemScreen

class ShareItemComposable(
    private val activity: ShareItemActivity,
    private val navigator: NavHostController,
    private val destination: Int
) {

    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {

        when (destination) {

            0 -> {

                ShareItemScreen(
                    activity.viewModel,
                    { activity.finish() },
                    {
                        val viewModel = activity.viewModel
                        // Sharing is skipped when there are no targets. The launch uses the view
                        // model's scope rather than the composition's, so recomposition does not
                        // cancel it.
                        if (viewModel.shareTargets.isNotEmpty()) {
                            viewModel.viewModelScope.launch { viewModel.shareItem() }
                        }
                    },
                    remember(activity, navigator) { ActivityNavAction(24, activity, navigator) }
                )

            }

            else -> {

                ShareScreens.RecipientsScreen(
                    activity.viewModel,
                    { activity.imageLoader },
                    remember(navigator) { NavControllerAction(navigator, 1) }
                )
            }
        }
    }
}
