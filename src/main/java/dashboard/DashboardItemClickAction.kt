/*
 * Handles a click on an item in a dashboard section. The mode picks the section. Each branch
 * records the click through the dashboard view model with the section's name and the item's
 * position counted from one. It then opens the matching screen through the fragment's intent
 * navigator or deep-link router. The type of the value depends on the mode: a String id for pages,
 * featured posts, events and communities, a News for recent and trending content, and a
 * LaunchpadLink for the launchpad. Opening a page or a community catches its access exception and
 * shows a no-permission toast instead.
 */
package dashboard

import app.content.News
import com.bumptech.glide.UiHelpers
import com.quaranix.geiger.engage.android.R

import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.network.exceptions.CantAccessPagesException

/**
 * Item click handlers of the dashboard sections, selected by [mode].
 * `value` is the clicked item or its id, `index` its position in the section.
 */
internal class DashboardItemClickAction(
    private val fragment: DashboardFragment,
    private val mode: Int
) : (Any, Int) -> Unit {
    override fun invoke(value: Any, index: Int) {
        val n = fragment.intentNavigator
        when (mode) {
            0 -> {
                // The position is shifted by one in every branch, so the first item (index 0) is
                // tracked as position 1.
                fragment.viewModel.trackSectionNavigation(index + 1, "My Pages")
                try {
                    // Here the value must be a page id String; any other type throws a
                    // ClassCastException before anything opens.
                    n.openPageSubscription(value as String)
                } catch (ex: CantAccessPagesException) {
                    noPermission()
                }
            }
            1 -> {
                fragment.viewModel.trackSectionNavigation(index + 1, "Recent Content")
                n.openArticle(value as News)
            }
            2 -> {
                // A launchpad click is tracked twice: once as a link click with the link's
                // category (an empty string if it has none), then as section navigation.
                fragment.launchpadViewModel.value.trackLinkClick(
                    "Quick Launchpad",
                    value as LaunchpadLink,
                    value.categoryName ?: "",
                )
                fragment.viewModel.trackSectionNavigation(index + 1, "Launchpad")
                // A missing URL is passed on as an empty string, and when resolveBaseUrl returns
                // null no deep link is opened.
                fragment.imageUrlFormatter.resolveBaseUrl(value.url ?: "")?.let { url ->
                    fragment.deepLinkRouter.openDeepLink(url)
                }
            }
            3 -> {
                fragment.viewModel.trackSectionNavigation(index + 1, "Trending Articles")
                n.openArticle(value as News)
            }
            4 -> {
                fragment.viewModel.trackSectionNavigation(index + 1, "Featured Posts")
                n.openTimelineItem(null, null, true, null, value as String)
            }
            5 -> {
                fragment.viewModel.trackSectionNavigation(index + 1, "Upcoming Events")
                n.openEventDetails(value as String)
            }
            else -> {
                // Any mode outside 0 to 5 is handled as the communities section.
                fragment.viewModel.trackSectionNavigation(index + 1, "My Communities")
                try {
                    n.openCommunity(value as String)
                } catch (ex: CantAccessCommunitiesException) {
                    noPermission()
                }
            }
        }
    }

    /** Pages and communities are hidden with the home app on (IntentNavigator throws): the no-permission subtitle shows, as in SearchFragment.onResult. */
    private fun noPermission() = fragment.viewModel.getLiveString(R.string.shared_no_permission_subtitle)
        .observe(fragment.viewLifecycleOwner) { subtitle -> UiHelpers.showToast(fragment, subtitle) }
}
