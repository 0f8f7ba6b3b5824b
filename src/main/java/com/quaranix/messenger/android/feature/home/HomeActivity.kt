/*
 * Hosts the home screen: a bottom navigation bar whose tabs are picked from feature and view-model
 * flags, with each tab backed by one fragment in a shared container that is switched by hiding and
 * showing. onCreate builds the tab list, adds or reuses one fragment per tab under a fixed tag,
 * makes the first newly added one active, and binds view-model LiveData to tab titles, badges, the
 * toolbar spinner and the floating button. activeFragment is the shared state that back presses,
 * the floating button, list selections and the toolbar title all read, and showFragment is where a
 * tab switch changes it. Intents queue news articles in pendingExternal and request tabs; onResume
 * replays the current intent and then runs whatever article was queued.
 */
package com.quaranix.messenger.android.feature.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.distinctUntilChanged
import app.api.TranslationsRepositoryImpl
import allapps.GeneratedActivityBase
import app.home.channels.ChannelListFragment
import app.home.channels.ChannelsFragment
import app.channel.ui.NotificationCanceller
import com.quaranix.geiger.engage.android.R
import app.contacts3.HomeContactsFragment
import app.content.News
import app.content.actions.BlogArticleFragmentHost as HomeTabFragment
import dashboard.DashboardFragment
import app.databinding.ActivityHomeBinding
import app.databinding.ViewHomeToolbarBinding
import app.content.actions.FeatureManager
import app.globalsearch.GlobalSearchFragment
import app.fragment.FragmentRunnable
import app.home.BottomMenuItem
import app.home.HomeListenerAdapter
import home.TimelineFragmentHolder
import app.timeline2.TimelineItemSelectListener
import app.db.migration.TimelineListItem
import app.home.HomeTab
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.logging.Logger
import menu.nav.MenuNavigationsFragment
import app.news.FeedsTabFragment as FeedsContainerFragment
import image.loader.ContactImageLoader
import app.timeline2.TimelineFragment
import usage.UsageTracker
import app.util.dp
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Implements the listener and holder interfaces so that list selections and selection-mode
 * callbacks from tab fragments reach the activity, which forwards them or reacts to them below.
 */
class HomeActivity : GeneratedActivityBase(R.layout.activity_home, 16), TimelineItemSelectListener, TimelineFragmentHolder, app.home.HomeHost {

    /**
     * Bar items in display order, replaced once in onCreate; the first item is the tab that back
     * presses return to, and onRestoreInstanceState looks up fragments here by tab id.
     */
    var tabs = ArrayList<BottomMenuItem>()

    val viewModel: HomeViewModel by viewModels()

    private val fragmentManager: FragmentManager = supportFragmentManager

    val binding: ActivityHomeBinding by viewBinding(::ActivityHomeBinding)
    val toolbarBinding: ViewHomeToolbarBinding by viewBinding(ViewHomeToolbarBinding::bind)

    lateinit var pushRegistration: ContactImageLoader
    lateinit var chatClient: NotificationCanceller
    lateinit var featureFlags: FeatureManager
    lateinit var activityReference: UsageTracker

    /**
     * Article opening queued by intent handling; onResume runs it once and then clears it, so it
     * happens after the tab fragments exist.
     */
    var pendingExternal: Runnable? = null

    /**
     * The fragment shown in the content container; set by the first newly added fragment in
     * onCreate, by showFragment and by onRestoreInstanceState, and checked with isInitialized
     * before its first assignment.
     */
    lateinit var activeFragment: HomeTabFragment

    /**
     * The active fragment gets the press first. If it doesn't consume it, a non-first tab switches
     * back to the first tab and checks that tab's bar item, while on the first tab the default
     * back handling runs. With an empty tab list, or a first tab without a fragment, the press is
     * dropped.
     */
    override fun onBackPressed() {
        if (!activeFragment.onBackPressedHandled()) {
            tabs.firstOrNull()?.let { firstTab ->
                firstTab.fragment?.let { firstFragment ->
                    if (activeFragment == firstFragment) {
                        super.onBackPressed()
                    } else {
                        showFragment(firstFragment)
                        binding.bottomNavigationView.menu.findItem(firstTab.tab.id).isChecked = true
                    }
                }
            }
        }
    }

    // Only the fragment that becomes the active one stays visible after adding.
    fun addFragment(fragment: HomeTabFragment, oldTag: String?, newTag: String?) {
        // Callers in onCreate pass oldTag equal to newTag only for the fragment that has just
        // become active, and null for every other. With HOME and CHANNELS tabs, HOME is therefore
        // added visible and gets onActive after the commit, while CHANNELS is added hidden and
        // gets no onActive.
        val transaction = fragmentManager.beginTransaction()
            .add(binding.contentLayout.id, fragment, newTag)
        if(oldTag != newTag)
            transaction.hide(fragment)

        // onActive runs from runOnCommit, so it fires only after the add has been executed.
        transaction.runOnCommit { if (oldTag == newTag) fragment.onActive() }.commit()
    }

    fun showFragment(fragment: HomeTabFragment) {
        // Selecting the already active fragment runs no transaction and no lifecycle callbacks.
        if (activeFragment == fragment) return
        val oldFragment = activeFragment
        // activeFragment changes right away, so a following tap hides the fragment that this
        // transaction shows.
        activeFragment = fragment
        // Fade animations apply to the show and the hide, and no back stack entry is added. After
        // the commit, the toolbar title is updated for the new fragment, then the old fragment is
        // told it is inactive before the new one is told it is active.
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
            .hide(oldFragment)
            .show(fragment)
            .runOnCommit {
                updateNavigationVisibility()
                oldFragment.onDeactivated()
                fragment.onActive()
            }
            .commit()
    }

    /**
     * Shows the spinner and rotates it about its own centre, one turn per 1000 ms, repeating
     * without end; false sets it GONE and clears the animation. Every call with true starts a
     * fresh animation.
     */
    fun setToolbarLoading(loading: Boolean) = with(toolbarBinding.homeFragmentToolbarLoadingIndicator) {
        visibility = if(loading) View.VISIBLE else View.GONE
        if(loading) {
            startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1000
                repeatCount = Animation.INFINITE
            })
        } else {
            clearAnimation()
        }
    }

    /**
     * Shows or keeps a badge on the bar item with the tab's id, offset by dp(2) horizontally and
     * dp(-1) vertically, or removes the badge. The offsets are set again on every show call, also
     * for a badge that already exists.
     */
    fun updateTabBadge(tab: HomeTab, show: Boolean) {

        val horizontalOffset = dp(2)

        val verticalOffset = dp(-1)

        val navigationView = binding.bottomNavigationView
        if (show) {
            navigationView.getOrCreateBadge(tab.id).also { badge ->
                badge.horizontalOffset = horizontalOffset
                badge.verticalOffset = verticalOffset
            }
        } else {
            navigationView.removeBadge(tab.id)
        }
    }

    /**
     * Reads activeFragment, so it runs after every tab switch, on user changes and once in
     * onCreate. Example: another package on the dashboard gives true, which hides the text title
     * and shows the image; the messenger package, or any tab other than the dashboard, shows the
     * text title.
     */
    fun updateNavigationVisibility() {
        // The whitelabel title image is shown on the dashboard of apps other than the messenger.
        val isMessenger = !packageName.startsWith("com.quaranix.messenger.android") && activeFragment is DashboardFragment
        toolbarBinding.title.visibility = if (isMessenger) View.GONE else View.VISIBLE
        toolbarBinding.titleImageWhitelabel.visibility = if (isMessenger) View.VISIBLE else View.GONE
    }

    /** Opens a news item handed over by a notification or another app; both open the article screen. */
    fun openNewsItem(news: News, fromNotification: Boolean) = host.openBlogArticles(news)

    // A list item selected through the activity goes to the tab showing the list.
    override fun onItemSelected(state: TimelineListItem) {
        (activeFragment as? TimelineItemSelectListener)?.onItemSelected(state)
    }

    /**
     * Queues an article only when the intent carries the notification key and a News under
     * newsItem. The key is then removed, so when onResume passes the same intent again the article
     * is not queued twice. If newsItem is missing, the key stays and nothing is queued.
     */
    fun handleNewsItemIntent(intent: Intent?) {
        if (intent?.extras?.containsKey("fromNotification") == true) {
            val newsItem = intent.extras?.getSerializable("newsItem") as? News
            if (newsItem != null) {
                pendingExternal = Runnable { openNewsItem(newsItem, true) }
                intent.removeExtra("fromNotification")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (viewModel.translationsRepository as TranslationsRepositoryImpl).updateCustomTranslations(resources) {}

        activityReference = UsageTracker(this, WeakReference(this))
        // The toolbar becomes the action bar and its title is cleared; the toolbar's own title
        // views are switched by updateNavigationVisibility.
        setSupportActionBar(toolbarBinding.toolbar)
        supportActionBar?.title = null

        val sharedPrefsStorage = viewModel.sharedPrefsStorage
        // Tab order is HOME, plus an optional TIMELINE, when the home app is enabled, otherwise
        // FEEDS if enabled; then CHANNELS, GLOBAL_SEARCH only without the home app, CONTACTS, and
        // always MORE last. Example: home app with a personal timeline, channels on and contacts
        // off gives HOME, TIMELINE, CHANNELS, MORE.
        val items = ArrayList<BottomMenuItem>()
        if (featureManager.isHomeAppEnabled) {
            items.add(BottomMenuItem(HomeTab.HOME, R.drawable.ic_bar_icon_home))
            if (featureManager.hasPersonalTimeline()) {
                items.add(BottomMenuItem(HomeTab.TIMELINE, R.drawable.ic_bar_timeline))
            }
        } else if (viewModel.feedsEnabled) {
            items.add(BottomMenuItem(HomeTab.FEEDS, R.drawable.ic_bar_icon_home))
        }
        if (viewModel.channelsEnabled) {
            items.add(BottomMenuItem(HomeTab.CHANNELS, R.drawable.ic_bar_icon_channels))
        }
        if (viewModel.globalSearchEnabled && !featureManager.isHomeAppEnabled) {
            items.add(BottomMenuItem(HomeTab.GLOBAL_SEARCH, R.drawable.ic_search))
        }
        if (viewModel.contactsEnabled) {
            items.add(BottomMenuItem(HomeTab.CONTACTS, R.drawable.ic_bar_icon_colleagues))
        }
        items.add(BottomMenuItem(HomeTab.MORE, R.drawable.ic_burger_menu))
        tabs = items

        // The first fragment that gets added becomes the active one.
        for (item in items) {
            // Each branch looks up its fragment by a fixed tag and creates and adds one only when
            // none exists. A reused fragment is not added again and does not become active here.
            // The same tags choose the bar selection after the loop, so a tag change must be
            // mirrored there.
            when (item.tab) {
                HomeTab.FEEDS -> {
                    var fragment = fragmentManager.findFragmentByTag("tag_feeds_container_fragment")
                    if (fragment == null) {
                        val newFragment = FeedsContainerFragment()
                        fragment = newFragment
                        // The first newly created fragment takes activeFragment and passes its own
                        // tag as oldTag, so addFragment leaves it visible; later ones pass null
                        // and are added hidden.
                        val oldTag = if (::activeFragment.isInitialized) {
                            null
                        } else {
                            activeFragment = newFragment
                            "tag_feeds_container_fragment"
                        }
                        addFragment(newFragment, oldTag, "tag_feeds_container_fragment")
                    }
                    item.fragment = fragment as FeedsContainerFragment
                    // HOME and FEEDS are never both in the list, so the notification intent is
                    // inspected at most once during this loop.
                    handleNewsItemIntent(intent)
                }
                HomeTab.CHANNELS -> {
                    var fragment = fragmentManager.findFragmentByTag("tag_channels_fragment")
                    if (fragment == null) {
                        val newFragment = ChannelsFragment()
                        fragment = newFragment
                        val oldTag = if (::activeFragment.isInitialized) {
                            null
                        } else {
                            activeFragment = newFragment
                            "tag_channels_fragment"
                        }
                        addFragment(newFragment, oldTag, "tag_channels_fragment")
                    }
                    item.fragment = fragment as ChannelListFragment
                }
                HomeTab.GLOBAL_SEARCH -> {
                    var fragment = fragmentManager.findFragmentByTag("tag_global_search_fragment")
                    if (fragment == null) {
                        val newFragment = GlobalSearchFragment()
                        fragment = newFragment
                        val oldTag = if (::activeFragment.isInitialized) {
                            null
                        } else {
                            activeFragment = newFragment
                            "tag_global_search_fragment"
                        }
                        addFragment(newFragment, oldTag, "tag_global_search_fragment")
                    }
                    item.fragment = fragment as GlobalSearchFragment
                    // Its options menu holds the search item (as in GlobalSearchActivity).
                    FragmentRunnable(fragment, 27).run()
                }
                HomeTab.CONTACTS -> {
                    var fragment = fragmentManager.findFragmentByTag("tag_contacts_fragment")
                    if (fragment == null) {
                        val newFragment = HomeContactsFragment()
                        fragment = newFragment
                        val oldTag = if (::activeFragment.isInitialized) {
                            null
                        } else {
                            activeFragment = newFragment
                            "tag_contacts_fragment"
                        }
                        addFragment(newFragment, oldTag, "tag_contacts_fragment")
                    }
                    item.fragment = fragment as HomeContactsFragment
                }
                HomeTab.MORE -> {
                    var fragment = fragmentManager.findFragmentByTag("tag_menu_navigations_fragment")
                    if (fragment == null) {
                        val newFragment = MenuNavigationsFragment()
                        fragment = newFragment
                        val oldTag = if (::activeFragment.isInitialized) {
                            null
                        } else {
                            activeFragment = newFragment
                            "tag_menu_navigations_fragment"
                        }
                        addFragment(newFragment, oldTag, "tag_menu_navigations_fragment")
                    }
                    item.fragment = fragment as MenuNavigationsFragment
                }
                HomeTab.TIMELINE -> {
                    var fragment = fragmentManager.findFragmentByTag("tag_timeline_fragment")
                    if (fragment == null) {
                        val newFragment = TimelineFragment()
                        fragment = newFragment
                        // The timeline receives a flag saying whether the stored global
                        // permissions include creating timeline items; a reused timeline fragment
                        // keeps the arguments it was created with.
                        newFragment.arguments = Bundle().apply {
                            putBoolean(
                                "createTimelineItemPermission",
                                viewModel.sharedPrefsStorage.globalPermissions.contains("CREATE_TIMELINE_ITEM")
                            )
                        }
                        val oldTag = if (::activeFragment.isInitialized) {
                            null
                        } else {
                            activeFragment = newFragment
                            "tag_timeline_fragment"
                        }
                        addFragment(newFragment, oldTag, "tag_timeline_fragment")
                    }
                    item.fragment = fragment as TimelineFragment
                }
                HomeTab.HOME -> {
                    var fragment = fragmentManager.findFragmentByTag("tag_home_fragment")
                    if (fragment == null) {
                        val newFragment = DashboardFragment()
                        fragment = newFragment
                        val oldTag = if (::activeFragment.isInitialized) {
                            null
                        } else {
                            activeFragment = newFragment
                            "tag_home_fragment"
                        }
                        addFragment(newFragment, oldTag, "tag_home_fragment")
                    }
                    item.fragment = fragment as DashboardFragment
                    handleNewsItemIntent(intent)
                }
                // INVALID is no bar item.
                HomeTab.INVALID -> Unit
            }
            // Items are added in list order with empty titles, and the title observers below fill
            // them in. findItem returns null for a tab that wasn't added, so the observer for that
            // tab does nothing.
            binding.bottomNavigationView.menu.add(Menu.NONE, item.tab.id, Menu.NONE, "")
                .setIcon(item.drawableId)
        }

        val homeBinding = binding
        val navigationView = homeBinding.bottomNavigationView

        // Icon colors for the checked and the unchecked state.
        navigationView.itemIconTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),

            intArrayOf(
                ContextCompat.getColor(this, R.color.tabbar_item_checked_color),
                ContextCompat.getColor(this, R.color.tabbar_item_color)
            )
        )

        // Reselect events go to the adapter here. The selection listener is attached only at the
        // end of onCreate, after the initial selectedItemId is set, so that first selection does
        // not reach it.
        navigationView.setOnItemReselectedListener(HomeListenerAdapter(this))

        viewModel.newsTabTitle.observe(this) {
            homeBinding.bottomNavigationView.menu.findItem(HomeTab.FEEDS.id)?.title = it
        }
        viewModel.channelsTabTitle.observe(this) {
            homeBinding.bottomNavigationView.menu.findItem(HomeTab.CHANNELS.id)?.title = it
        }
        viewModel.searchTabTitle.observe(this) {
            homeBinding.bottomNavigationView.menu.findItem(HomeTab.GLOBAL_SEARCH.id)?.title = it
        }
        viewModel.contactsTabTitle.observe(this) {
            homeBinding.bottomNavigationView.menu.findItem(HomeTab.CONTACTS.id)?.title = it
        }
        viewModel.moreTabTitle.observe(this) {
            homeBinding.bottomNavigationView.menu.findItem(HomeTab.MORE.id)?.title = it
        }

        with(homeBinding.floatingActionButton) {

            // The button starts invisible and is then shown or hidden by the visibility observer;
            // a click goes to whichever fragment is active at that moment.
            visibility = View.INVISIBLE

            setOnClickListener {
                activeFragment.onFloatingActionButtonClicked(homeBinding.floatingActionButton)
            }
        }

        viewModel.bottomNavigationVisible.observe(this) {
            binding.bottomNavigationView.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.menuBadgeVisible.observe(this) {
            updateTabBadge(HomeTab.MORE, it)
        }

        viewModel.syncState.loading.observe(this) {
            setToolbarLoading(it)
        }

        viewModel.floatingActionButtonVisible.observe(this) {
            if (it) homeBinding.floatingActionButton.show() else homeBinding.floatingActionButton.hide()
        }

        viewModel.channelsBadgeVisible.observe(this) {
            updateTabBadge(HomeTab.CHANNELS, it)
        }

        viewModel.feedsBadgeVisible.observe(this) {
            updateTabBadge(HomeTab.FEEDS, it)
        }

        viewModel.homeBadgeVisible.observe(this) {
            updateTabBadge(HomeTab.HOME, it)
        }

        // Only the timeline badge filters repeated values, so equal consecutive emissions don't
        // run updateTabBadge again.
        viewModel.timelineBadgeVisible.distinctUntilChanged().observe(this) {
            updateTabBadge(HomeTab.TIMELINE, it)
        }

        viewModel.contactsBadgeVisible.observe(this) {
            updateTabBadge(HomeTab.CONTACTS, it)
        }

        val userId = viewModel.sharedPrefsStorage.userId
        // Any change to the current user re-evaluates the toolbar title views.
        viewModel.userRepository.observeUser(userId).observe(this) {
            updateNavigationVisibility()
        }

        updateNavigationVisibility()

        // On a fresh start the bottom bar is pointed at the tab of the first added fragment; the
        // ids must match HomeTab ids, and any unknown tag falls back to the MORE tab id.
        if (savedInstanceState == null && ::activeFragment.isInitialized) {
            // Menu item ids of the tabs.
            navigationView.selectedItemId = when (activeFragment.tag) {
                "tag_home_fragment" -> 106
                "tag_channels_fragment" -> 101
                "tag_feeds_container_fragment" -> 100
                "tag_contacts_fragment" -> 103
                "tag_timeline_fragment" -> 105
                "tag_global_search_fragment" -> 102
                else -> 104
            }
        }

        // Tab requests from the view model select the matching bar item; once the selection
        // listener below is attached, these selections pass through it.
        viewModel.selectedTab.observe(this) {
            binding.bottomNavigationView.selectedItemId = it.id
        }

        navigationView.setOnItemSelectedListener(HomeListenerAdapter(this))

        // The notification permission is requested only on API 33 and above, only while it is not
        // granted, and with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }

    /**
     * Called by the system for new intents and by onResume with the activity's current intent.
     * Each step below therefore removes the extra, or clears the stored link, that it acted on, so
     * a repeat call does not react twice.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNewsItemIntent(intent)
        // An external open queues the article the same way a notification does but passes false;
        // the key is removed only when a News item was found.
        if (intent.extras?.containsKey("fromExternal") ?: false) {
            val newsItem = intent.extras?.getSerializable("newsItem") as? News
            if (newsItem != null) {
                pendingExternal = Runnable { openNewsItem(newsItem, false) }
                intent.removeExtra("fromExternal")
            }
        }
        // Any index of zero or more shows the bar, even when no item is then selected. Example: 1
        // with channels enabled selects id 101; 1 with channels disabled, or 3, only shows the
        // bar.
        val tabToSelect = intent.getIntExtra("key_tab_to_select", -1)
        if (tabToSelect > -1) {
            binding.bottomNavigationView.visibility = View.VISIBLE
        }
        when (tabToSelect) {
            0 -> if (viewModel.feedsEnabled) binding.bottomNavigationView.selectedItemId = 100
            1 -> if (viewModel.channelsEnabled) binding.bottomNavigationView.selectedItemId = 101
            2 -> if (viewModel.globalSearchEnabled) binding.bottomNavigationView.selectedItemId = 102
            4 -> binding.bottomNavigationView.selectedItemId = 104
            else -> Unit
        }
        // A stored deep link is reported only when its host equals the stored domain. It is
        // cleared whenever it is non-empty, so it is handled once even when its host differs.
        sharedPrefs.deepLink.let { link ->
            if (link.isNotEmpty()) {
                val uri = Uri.parse(link)
                if (sharedPrefs.domain == uri.host) {
                    analytics.openDeepLink(uri.toString())
                }
                sharedPrefs.deepLink = ""
            }
        }
        intent.removeExtra("key_tab_to_select")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val currentTab = savedInstanceState.getInt("current-tab")
        // Runs after onCreate has rebuilt the tabs, so the saved bar id can be mapped back to its
        // fragment; setting it goes through the selection listener attached in onCreate. A missing
        // key reads as 0. If no tab matches, activeFragment keeps the fragment set in onCreate.
        binding.bottomNavigationView.selectedItemId = currentTab
        tabs.find { it.tab.id == currentTab }?.fragment?.let { activeFragment = it }
    }

    override fun onResume() {
        super.onResume()

        // The current intent is replayed first, so any article it carries is queued before
        // pendingExternal is run; running and then clearing pendingExternal opens that article
        // once.
        val currentIntent = intent
        if (currentIntent != null) {
            onNewIntent(currentIntent)
        }

        pendingExternal?.run()
        pendingExternal = null
        // Only logs whether touch exploration is on, then reports the landing screen to the screen
        // tracker.
        val am = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (am.isEnabled && am.isTouchExplorationEnabled) {
            Logger.log("TalkBack Feature is Active")
        } else {
            Logger.log("TalkBack Feature is not Active")
        }
        viewModel.screenTracker.trackScreen("Landing")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with("current-tab") {
            outState.putInt(this, binding.bottomNavigationView.selectedItemId)
        }

        super.onSaveInstanceState(outState)
        // onCreate adds the tab fragments anew, so the saved fragment and view state is dropped;
        // the tab id is put back for onRestoreInstanceState.
        outState.clear()
        outState.putInt("current-tab", binding.bottomNavigationView.selectedItemId)
    }

    /**
     * While a selection mode is active, every bar item is disabled, the floating button is hidden
     * and the bar is dimmed to half opacity; onSelectionModeFinished undoes each of these steps.
     */
    override fun onSelectionModeStarted(mode: ActionMode) {
        binding.floatingActionButton.hide()

        val menu = binding.bottomNavigationView.menu
        for (index in 0 until menu.size()) {
            menu.getItem(index).isEnabled = false
        }

        launch {
            binding.bottomNavigationView.alpha = 0.5f
        }
    }

    /**
     * Re-enables every bar item, shows the floating button again and restores the bar to full
     * opacity.
     */
    override fun onSelectionModeFinished(mode: ActionMode) {
        binding.floatingActionButton.show()

        val menu = binding.bottomNavigationView.menu
        for (index in 0 until menu.size()) {
            menu.getItem(index).isEnabled = true
        }

        launch {
            binding.bottomNavigationView.alpha = 1f
        }
    }
}
