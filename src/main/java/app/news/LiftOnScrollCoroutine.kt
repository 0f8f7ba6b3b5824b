/*
 * Once the tabs are ready, configures lift-on-scroll on the hosting HomeActivity's app bar: on
 * with exactly one tab, off otherwise.
 */
package app.news

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity

internal suspend fun HomeFeedsFragment.liftOnScroll() {
    awaitTabsReady(this)
    (activity as? HomeActivity)?.let { homeActivity ->
        val appBarLayout = homeActivity.binding.appBarLayout
        if (feedsTabAdapter.apps.size == 1) {
            appBarLayout.setLiftOnScroll(true)
            val key = feedsTabAdapter.apps[0].key
            // The single tab's key picks the scroll target: "timeline" uses the timeline recycler,
            // and any other key uses the news recycler.
            val targetView = if (key == "timeline") R.id.timelineFragmentRecyclerView else R.id.news_fragment_recycler
            appBarLayout.setLiftOnScrollTargetViewId(targetView)
        } else {
            appBarLayout.setLiftOnScroll(false)
            // Saves the outline provider before clearing it. The null check stops a repeated call
            // from overwriting the saved provider with null.
            if (appBarLayout.getOutlineProvider() != null) {
                outlineProvider = appBarLayout.getOutlineProvider()
                appBarLayout.setOutlineProvider(null)
            }
        }
    }
}
