package allapps

import app.content.actions.BlogArticleFragmentHost
import app.content.actions.DeepLinkRouter
import app.content.actions.IntentNavigator
import app.feed.PageRepository
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse

/*
 * The apps screens' routing names (AllAppsFragment, NonNativeAppsFragment) on the tree's navigation:
 * an app the app shows itself opens its sender's apps screen on the app's tab (IntentNavigator.openOtherApps,
 * as the launchpad does); any other app opens as a deep link to its web URL (IntentNavigator.buildAppUrl).
 */

/** The app types the app shows itself (FeedsViewModel.ALLOWED_APP_IDS). */
val FeedsViewModel.Companion.DIRECT_APP_KEYS: List<String> get() = FeedsViewModel.ALLOWED_APP_IDS
val FeedsViewModel.Companion.DEFAULT_TYPE: List<String> get() = FeedsViewModel.ALLOWED_APP_IDS

fun BlogArticleFragmentHost.router(): IntentNavigator = navigator()

fun IntentNavigator.openAppDirect(app: AppResponse) = openOtherApps(app)

fun IntentNavigator.openTranslations(app: AppResponse) = openOtherApps(app)

fun IntentNavigator.buildDeepLink(app: AppResponse): String = buildAppUrl(app)

fun DeepLinkRouter.openTarget(url: String) = openDeepLink(url)

/** The sender's apps from the server (GET /web/senders/{senderId}/apps); none when the call fails. */
suspend fun PageRepository.getAppsForSender(senderId: String): List<AppResponse> =
    apiInterface.getApps(senderId).body().orEmpty()
