/*
 * Handles two clicks in PageInfoFragment by mode: 0 toggles the page's subscription through the
 * activity's view model unless the page is auto-subscribed, and any other mode opens the sender's
 * page from an AppResponse copy with slug and typeName set.
 */
package app.feature.subscription

import android.view.View
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.Page
import kotlinx.coroutines.launch

class SubscribeClickListener(val fragment: PageInfoFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val listener = fragment.subscriptionListener
                val page = listener.viewModel.uiState.value?.data ?: Page.lazyValue.value
                if (!page.autoSubscribe) {
                    val viewModel = listener.viewModel
                    viewModel.launch(block = PageUpdateCoroutine(viewModel))
                }
            }
            else -> {
                // The cast below holds because ArgumentProvider mode 1 always returns a String.
                val deepLinkRouter = fragment.deepLinkRouter
                val appRouter = fragment.intentNavigator
                // Opens the sender's page through an app link.
                deepLinkRouter.openDeepLink(appRouter.buildAppUrl(AppResponse.EMPTY.copy(slug = fragment.senderIdLazy.value as String, typeName = "page")))
            }
        }
    }
}
