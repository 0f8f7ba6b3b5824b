/*
 * Dispatches on kind to one of several callbacks for a home feeds fragment. Kind 0 turns a list of
 * app responses into tabs, gives unnamed apps a translated title chosen by key, then wires up the
 * pager, page-change callback, tab mediator and initial selection. Kind 1 toggles the tab bar, and
 * every other kind passes a string to the fragment's title setter. Each branch reads and writes
 * the fragment's adapter, binding and view model directly, so kind 0 expects them to exist when it
 * runs.
 */
package app.news

import allapps.AppKey
import android.view.View
import androidx.core.content.ContextCompat
import app.pager.PageChangeCallback
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Shared callback of [HomeFeedsFragment]; [kind] selects which action is run.
 */
class AppTabsFunction(@JvmField val fragment: HomeFeedsFragment, @JvmField val kind: Int) :
  Function1<Any?, Any> {
  /**
   * The argument's type depends on kind and is cast with no prior check; for kind 0 the cast
   * confirms only that it is a List, not its element type.
   */
  override fun invoke(p1: Any?): Any {
    val homeFeedsFragment: HomeFeedsFragment = this.fragment
    when (kind) {
      // Builds the tabs from the apps to show.
      0 -> {
        val apps = p1 as List<AppResponse>

        apps.forEach {

          val app = it
          // Apps that already have a display name are added unchanged. Unnamed apps get a name by
          // key, and an unnamed app whose key matches no branch below is not added at all.
          if (app.displayName.isNullOrEmpty()) {
            val key = it.key
            if (key == "timeline") {
              // The same timeline key is titled as contact activity on a user timeline and as a
              // plain timeline in every other feed type.
              if (this.fragment.feedsViewModel.feedType == FeedType.USER_TIMELINE) {
                homeFeedsFragment.feedsTabAdapter.addApp(
                        app.copy(displayName = homeFeedsFragment.translationsRepository.getString(R.string.contact_activity_tab))
                )
              } else {

                homeFeedsFragment.feedsTabAdapter.addApp(
                        app.copy(displayName = homeFeedsFragment.translationsRepository.getString(R.string.timeline_title))
                )
              }

            } else if (key == "blog") {

              homeFeedsFragment.feedsTabAdapter.addApp(
                      app.copy(displayName = homeFeedsFragment.translationsRepository.getString(R.string.news_title))
              )

            } else if (key == "file-library") {

              homeFeedsFragment.feedsTabAdapter.addApp(
                      app.copy(displayName = homeFeedsFragment.translationsRepository.getString(R.string.documents_title))
              )

            } else if (key == "all_apps") {

              homeFeedsFragment.feedsTabAdapter.addApp(app.copy(displayName = null))

            } else if (key == "community_info" || key == "page_info" || key == "user_profile") {

              homeFeedsFragment.feedsTabAdapter.addApp(
                      app.copy(displayName = homeFeedsFragment.translationsRepository.getString(R.string.shared_info))
              )

            } else if (key == "wiki") {

              // wiki is added as is, so it keeps its empty or null name.
              homeFeedsFragment.feedsTabAdapter.addApp(app)

            } else if (key == "content") {

              val feedsViewModel = homeFeedsFragment.feedsViewModel
              // content gets a tab only when the feature config's engage_css_styles_enabled
              // preference is true; the app is added without a name.
              if (feedsViewModel.featureManager.config.preferences.get("engage_css_styles_enabled", false) as Boolean) {
                homeFeedsFragment.feedsTabAdapter.addApp(app)
              }

            } else if (key == "notifications") {

              homeFeedsFragment.feedsTabAdapter.addApp(
                      app.copy(displayName = homeFeedsFragment.translationsRepository.getString(R.string.tab_notifications_title))
              )

            } else if (key == "stories") {

              val featureManager = homeFeedsFragment.feedsViewModel.featureManager
              // stories gets a tab when the feature manager is not configured or its home_app
              // preference is false; through short-circuiting, config is read only after
              // isConfigured() returns true.
              if (!featureManager.isConfigured() ||
                      !(featureManager.config.preferences.get("home_app", false) as Boolean)) {

                homeFeedsFragment.feedsTabAdapter.addApp(
                        app.copy(displayName = homeFeedsFragment.translationsRepository.getString(R.string.tab_stories_title))
                )

              }
            }
          } else {

            homeFeedsFragment.feedsTabAdapter.addApp(app)
          }

        }

        homeFeedsFragment.updateTitle()
        val viewPager2 = homeFeedsFragment.binding.viewPager
        // The adapter is set after the loop, so the pager sees the full tab list when it first
        // lays out.
        viewPager2.setAdapter(homeFeedsFragment.feedsTabAdapter)
        // Swiping is off, so pages change only through tab selection or setCurrentItem.
        viewPager2.setUserInputEnabled(false)
        val size = homeFeedsFragment.feedsTabAdapter.apps.size
        // Keeps every page alive offscreen, for example a limit of 4 with four tabs; the guard
        // matters because ViewPager2 rejects a limit of 0.
        if (size > 0) {
          viewPager2.setOffscreenPageLimit(size)
        }
        val bundle = homeFeedsFragment.arguments
        // When the fragment is opened for profile editing, the pager jumps to the user profile tab
        // and the host, cast to ContactDetailsActivity, shows its edit menu for that app.
        if (bundle != null && bundle.getBoolean("editProfileEnabled", false)) {
          val appKey = AppKey.USER_PROFILE
          viewPager2.setCurrentItem(homeFeedsFragment.feedsTabAdapter.indexOfApp(appKey))
          val hostActivity = homeFeedsFragment.hostActivity
          if (hostActivity != null) {
            (hostActivity as ContactDetailsActivity).updateEditMenuVisibility(appKey)
          }
        }
        // This is registered after the jump above, so that first page change does not reach this
        // callback.
        viewPager2.registerOnPageChangeCallback(PageChangeCallback(homeFeedsFragment, 2))
        // The mediator makes one tab per adapter page and labels each through tabData; attach
        // needs the pager adapter set above.
        TabLayoutMediator(homeFeedsFragment.binding.tabLayout, homeFeedsFragment.binding.viewPager) { tab, position ->
          homeFeedsFragment.tabData(tab, position)
        }.attach()
        val tabLayout = homeFeedsFragment.binding.tabLayout
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(tabLayout.context, R.color.action_color))
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER)
        tabLayout.setSmoothScrollingEnabled(false)

        // Preselects the chosen app, otherwise the second tab on page and community timelines.
        val selectedApp = homeFeedsFragment.feedsViewModel.selectedApp
        // For example, a community timeline with no selected app gets index 1. If the index is
        // outside the tab range, such as 1 when only one tab was added, getTabAt returns null and
        // no tab is selected.
        val tabIndex = if (selectedApp != null) homeFeedsFragment.feedsTabAdapter.indexOfApp(selectedApp) else (if (homeFeedsFragment.feedsViewModel.isPageOrCommunityTimeline()) 1 else 0)
        val tab = homeFeedsFragment.binding.tabLayout.getTabAt(tabIndex)
        if (tab != null) {
          tab.select()
        }
        return Unit
      }
      // Shows or hides the tabs.
      1 -> {

        val bool = p1 as Boolean
        // false uses GONE, so the hidden tab bar also gives up its layout space.
        this.fragment.binding.tabLayout.visibility = if (!bool) View.GONE else View.VISIBLE
        return Unit
      }
      // Kinds 2, 3 and any other value all cast the argument to String and pass it to the
      // fragment's setTitle.
      2 -> {
        val title = p1 as String
        fragment.setTitle(title)
        return Unit
      }
      3 -> {
        val title = p1 as String

        fragment.setTitle(title)
        return Unit
      }

      else -> {
        p1 as String
        fragment.setTitle(p1)
        return Unit
      }
    }
  }
}
