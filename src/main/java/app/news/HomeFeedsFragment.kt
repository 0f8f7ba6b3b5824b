/*
 * Hosts the home feed's tabbed pager and keeps the home activity's toolbar title, app bar and
 * floating button in step with it. onViewCreated builds the tab adapter from the view model and
 * observes its events. Tab switch and refresh events wait in a coroutine until the tabs are ready
 * before they act. onStart then sets the title and the button from the adapter's apps, and the
 * title and button logic do nothing unless the host is a HomeActivity.
 */
package app.news

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.viewModels
import allapps.HiltFragmentBase
import app.api.TranslationsRepository
import app.content.actions.BlogArticleFragmentHost
import app.databinding.HomeFeedsBinding
import app.globalsearch.FunctionObserver
import app.timeline2.TimelineFragment
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeFeedsFragment : HiltFragmentBase(R.layout.fragment_home_feeds, 16) {

    private val viewModelLazy by viewModels<FeedsViewModel>()
    val feedsViewModel: FeedsViewModel
        get() = viewModelLazy
    /**
     * Set in onViewCreated; the title, floating button and readiness checks read it, so they must
     * not run before that.
     */
    lateinit var feedsTabAdapter: AppPagerAdapter
    fun tabsAdapter() = feedsTabAdapter
    val binding: HomeFeedsBinding by viewBinding(FeedsBindingFactory)
    var outlineProvider: ViewOutlineProvider? = null
    lateinit var translationsRepository: TranslationsRepository
    /**
     * Stays null unless the attached context implements FeedMarker.
     */
    var hostActivity: FeedMarker? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The last argument tells the adapter whether the global permissions include
        // CREATE_TIMELINE_ITEM.
        feedsTabAdapter = AppPagerAdapter(
            this,
            feedsViewModel.feedType,
            feedsViewModel.senderName,
            feedsViewModel.senderAvatar,
            feedsViewModel.featureManager.sharedPrefsStorage.globalPermissions.contains("CREATE_TIMELINE_ITEM")
        )
        // The feed's apps become its tabs; with fewer than two the tab row hides (AppTabsFunction kinds 0 and 1).
        feedsViewModel.itemsEvent.observe(viewLifecycleOwner, FunctionObserver(AppTabsFunction(this, 0)))
        feedsViewModel.minTabsEvent.observe(viewLifecycleOwner, FunctionObserver(AppTabsFunction(this, 1)))

        // Waiting first lets a switch that arrives before the tabs are filled still reach the tab
        // row and pager through TabObserver kind 0.
        feedsViewModel.tabSwitchEvent.observe(viewLifecycleOwner, FunctionObserver {
            launch {
                awaitTabsReady(this@HomeFeedsFragment)
                TabObserver(0, binding.tabLayout, binding.viewPager, it)
            }
        })

        // Refreshes go through TabObserver kind 1 with the adapter and the binding, after the same
        // wait.
        feedsViewModel.refreshEvent.observe(viewLifecycleOwner, FunctionObserver { refreshEvent ->
            launch {
                awaitTabsReady(this@HomeFeedsFragment)
                TabObserver(1, feedsTabAdapter, binding, refreshEvent)
            }
        })
    }

    override fun onStart() {
        super.onStart()

        updateTitle()
        updateFloatingButton()
        launch { liftOnScroll() }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity

        if (activity is HomeActivity) {
            // Set on every resume; a saved outline provider is put back only when one exists.
            activity.binding.appBarLayout.isLiftOnScroll = true

            val provider = outlineProvider
            if (provider != null) {
                activity.binding.appBarLayout.outlineProvider = provider
            }
        }
    }

    override fun refreshCurrentTab() {
        if (isAdded) {
            // Looks up the current page's fragment by the tag "f" plus the page index; a missing
            // or detached fragment, or one that is not a BlogArticleFragmentHost, is ignored.
            val fragment =
                childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)

            if (fragment is BlogArticleFragmentHost && fragment.isAdded) {
                fragment.refreshCurrentTab()
            }
        }
    }

    // Polls every 50 ms, at most 100 times, until the activity is attached and the tabs have apps
    suspend fun awaitTabsReady(fragment: HomeFeedsFragment) {
        var attempt = 0
        // Returns as soon as both conditions hold; after 100 tries, about five seconds, it returns
        // anyway, so callers may go on with no apps.
        while ((fragment.activity == null || fragment.feedsTabAdapter.apps.size == 0) && attempt < 100) {
            delay(50)
            attempt++
        }
    }

    override fun onAttach(context: Context) {
        if (context is FeedMarker) {
            hostActivity = context
        }

        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (binding.tabLayout.tabCount > 1) {
            val currentItem = binding.viewPager.currentItem
            // Switch to a neighbouring page and back so the pager lays out again
            binding.viewPager.apply {
                // For example, page 0 jumps to 1 and page 3 jumps to 2, and the original page is
                // restored 50 ms later.
                this.currentItem = if (currentItem > 0) currentItem - 1 else currentItem + 1

                this.postDelayed({ this.currentItem = currentItem }, 50)
            }
        }
    }

    /**
     * A single-app feed takes its title from that app's key: timeline, stories and other keys
     * observe a title LiveData, while homepage uses the app's display name when it is set; zero or
     * several apps use titleText.
     */
    fun updateTitle() {
        val homeActivity = activity
        if (homeActivity is HomeActivity) {
            if (feedsTabAdapter.apps.size == 1) {
                when (feedsTabAdapter.apps[0].key) {
                    "timeline" -> {
                        feedsViewModel.timelineTitle.observe(
                            viewLifecycleOwner,
                            FunctionObserver { setTitle(it) })
                    }

                    "stories" -> {
                        feedsViewModel.storiesTitle.observe(
                            viewLifecycleOwner,
                            FunctionObserver { setTitle(it) })
                    }

                    "homepage" -> {
                        feedsTabAdapter.apps[0].displayName?.let { setTitle(it) }
                    }

                    else -> {
                        feedsViewModel.defaultTitle.observe(
                            viewLifecycleOwner,
                            FunctionObserver { setTitle(it) })
                    }
                }
            } else {
                setTitle(feedsViewModel.titleText)
            }
        }
    }

    fun setTitle(title: String) {
        val activity = activity

        if (activity is HomeActivity) {
            // Title text and both content descriptions are set together, so accessibility services
            // announce the same title that is shown.
            with(activity.toolbarBinding.toolbarTitle) {
                text = title
                contentDescription = title
            }

            activity.toolbarBinding.toolbarTitleContainer.contentDescription = title
        }
    }

    // A tab's text, or the all-apps icon (the tab row's mediator, AppTabsFunction).
    fun tabData(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) = app.dispatch2.CallbackDispatcher(this, 19).onConfigureTab(tab, position)

    /**
     * Changes the button only when the current page is a BlogArticleFragmentHost; otherwise the
     * button keeps its state.
     */
    fun updateFloatingButton() {
        val activity = activity
        if (activity is HomeActivity) {
            val fragment =
                childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)

            if (fragment is BlogArticleFragmentHost) {
                val featureManager = activity.featureManager

                // The button is shown only when menu item 100 is checked, the page is a
                // TimelineFragment, both stories permissions are granted and the stories feature
                // is enabled; any other case hides it.
                if (activity.binding.navigationBar.menu.findItem(100).isChecked && fragment is TimelineFragment && featureManager.sharedPrefsStorage.globalPermissions.contains(
                        "STORIES_PUBLISH"
                    ) && featureManager.sharedPrefsStorage.globalPermissions.contains("STORIES_WRITE") && featureManager.isStoriesFeatureEnabled()
                ) {
                    ViewUtils.showFab(activity.binding.floatActionButton, 100)
                } else {
                    ViewUtils.hideFab(activity.binding.floatActionButton, 200)
                }
            }
        }
    }
}
