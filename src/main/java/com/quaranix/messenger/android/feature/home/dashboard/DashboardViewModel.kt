/*
 * Drives the home dashboard from a server-supplied section order. Each section has a
 * MutableStateFlow that starts at SectionUiState(null, true), and the loaders it launches receive
 * this view model so they can write into these public flows. loadDashboard drops the entries of
 * sections the user may not see and starts the loaders for the ones kept, mostly on
 * Dispatchers.IO. It then passes the filtered list to ItemStatusUpdater. Separately, construction
 * starts GreetingLoader, and trackSectionNavigation reports which section was opened and at what
 * position.
 */
package com.quaranix.messenger.android.feature.home.dashboard

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import client.connect.RoomSqlFactory

import app.timeline.ContactRepository

import com.quaranix.geiger.engage.android.R

import app.callback.ContactLambda

import app.api.CommunityRepository
import app.api.JwtProvider
import app.api.TranslationsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager

import app.launchpad.LaunchpadRepository
import app.launchpad.LaunchpadRepositoryImpl

import app.core.AnalyticsTracker

import dashboard.SectionUiState
import dashboard.KindPredicate
import dashboard.LoadFeedsRequest
import dashboard.LoadFeaturedPostsTask
import dashboard.LoadInvitesTask
import dashboard.LoadPendingTask
import dashboard.PendingRequestsLoader
import dashboard.LaunchpadLoader
import dashboard.RecentArticlesLoader
import dashboard.ItemStatusUpdater
import dashboard.TimeOffLoader
import dashboard.TrendingArticlesLoader
import dashboard.RecentPagesLoader
import dashboard.GreetingLoader
import dashboard.HomeTranslationsUiModel

import app.feed.FeedRepository
import app.feed.PageRepository
import app.feed.ArticleRepository

import app.db.migration.SharedPrefsStorage

import app.event.EventRepository
import app.event.EventRepository2

import app.widget.GlobalSearchRepository
import app.data.response.DashboardOrderResponseItem

class DashboardViewModel(
    val communityRepository: CommunityRepository,
    val pageRepository: PageRepository,
    val newsRepository: ArticleRepository,
    eventRepository: EventRepository2,
    private val featureManager: FeatureManager,
    val contactRepository: ContactRepository,
    val sharedPrefsStorage: SharedPrefsStorage,
    val storiesRepository: FeedRepository,
    private val mixpanelManager: AnalyticsTracker,
    launchpadRepository: LaunchpadRepositoryImpl,
    translationsRepository: TranslationsRepository, // Used by BaseViewModel
    tokenRepository: JwtProvider,
    val timeoffRepository: GlobalSearchRepository,
    private val resources: Resources,
) : BaseViewModel(translationsRepository) {
    /**
     * Re-exposes the constructor parameters under the EventRepository and LaunchpadRepository
     * types, so callers reach them through those types rather than the concrete ones passed in.
     */
    val eventsRepository: EventRepository = eventRepository
    val launchpadRepository: LaunchpadRepository = launchpadRepository

    /**
     * loadDashboard sets this to true before anything is filtered or launched.
     */
    val loadingLiveData = MutableLiveData(false)

    val launchpadState = MutableStateFlow(SectionUiState(null, true))
    /**
     * Each UiState property holds the same MutableStateFlow instance as its State twin, not a
     * read-only view, so a write through either name is seen through both.
     */
    val launchpadUiState = launchpadState

    val timeOffState = MutableStateFlow(SectionUiState(null, true))
    val timeOffUiState = timeOffState

    val newsState = MutableStateFlow(SectionUiState(null, true))
    val newsUiState = newsState
    val recentContentState = MutableStateFlow(SectionUiState(null, true))
    val recentContentUiState = recentContentState

    val trendingArticlesState = MutableStateFlow(SectionUiState(null, true))
    val trendingArticlesUiState = trendingArticlesState
    val myPagesState = MutableStateFlow(SectionUiState(null, true))
    val myPagesUiState = myPagesState

    val myCommunitiesState = MutableStateFlow(SectionUiState(null, true))
    val myCommunitiesUiState = myCommunitiesState
    val upcomingEventsState = MutableStateFlow(SectionUiState(null, true))
    val upcomingEventsUiState = upcomingEventsState

    val storiesState = MutableStateFlow(SectionUiState(null, true))
    val storiesUiState = storiesState
    val featuredStoriesState = MutableStateFlow(SectionUiState(null, true))
    val featuredStoriesUiState = featuredStoriesState

    private val hrIntegratedFlow = MutableStateFlow(false)
    val hrIntegrated = hrIntegratedFlow
    private val loadingStateFlow = loadingLiveData
    /**
     * Starts empty; no entries are in it until something outside loadDashboard's own code assigns
     * the list.
     */
    val dashboardItemsFlow = MutableStateFlow(emptyList<DashboardOrderResponseItem>())
    val dashboardItems = dashboardItemsFlow
    /**
     * Starts with all twenty fields as empty strings, so observers get a complete model before any
     * greeting data exists.
     */
    val userSummaryFlow = MutableStateFlow(
        HomeTranslationsUiModel(
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", ""
        )
    )
    val userSummary = userSummaryFlow

    // The dashboard content's names for the sections' states, as their loaders fill them (LaunchpadLoader fills
    // myPagesState with the launchpad, TimeOffLoader launchpadState, PendingRequestsLoader featuredStoriesState with
    // the subscribed pages, TrendingArticlesLoader myCommunitiesState, LoadFeedsRequest trendingArticlesState with the
    // communities, LoadInvitesTask storiesState, LoadPendingTask timeOffState with the pending events).
    val launchpadFlow get() = myPagesState
    val timeOffFlow get() = launchpadState
    /**
     * Only newsFlow, recentContentFlow and upcomingEventsFlow return the state with their own
     * name; the other getters return a differently named state.
     */
    val newsFlow get() = newsState
    val recentContentFlow get() = recentContentState
    val trendingArticlesFlow get() = myCommunitiesState
    val myPagesFlow get() = featuredStoriesState
    val myCommunitiesFlow get() = trendingArticlesState
    val myCommunitiesStatusFlow get() = storiesState
    val upcomingEventsFlow get() = upcomingEventsState
    val upcomingEventsStatusFlow get() = timeOffState

    /**
     * Kotlin runs initializers in declaration order, so this block launches before sectionTitles
     * below is built.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            GreetingLoader(this@DashboardViewModel).load()
        }
    }

    /**
     * Built once when the view model is created, so the titles keep the resources' language from
     * that moment. Only these eight keys have a title.
     */
    val sectionTitles: Map<String, String> = mapOf(
        "launchpad" to getString(R.string.shared_launchpad),
        "time-off" to getString(R.string.time_off_title),
        "news" to getString(R.string.home_featured_posts),
        "recent-content" to getString(R.string.home_recent_content),
        "trending-articles" to getString(R.string.home_trending_articles),
        "my-pages" to getString(R.string.home_my_pages),
        "my-communities" to getString(R.string.home_my_communities),
        "upcoming-events" to getString(R.string.home_upcoming_events),
    )

    fun loadDashboard(dashboardOrder: List<DashboardOrderResponseItem>) {
        loadingLiveData.value = true
        // Works on a copy so the caller's list is never changed by the removals below.
        val sortedList = dashboardOrder.toMutableList()
        // The launchpad needs both the ACCESS_LAUNCHPAD global permission and the launchpad_active
        // preference, which defaults to false. If either is missing, entries matched by this
        // KindPredicate are removed and no launchpad loader starts.
        if (!featureManager.sharedPrefsStorage.globalPermissions.contains("ACCESS_LAUNCHPAD") ||
            !featureManager.sharedPrefsStorage.preferences.getBoolean("launchpad_active", false)
        ) {
            sortedList.removeIf(KindPredicate(2, ContactLambda(12)))
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                LaunchpadLoader(this@DashboardViewModel).loadLaunchpad()
            }
        }
        // A missing key_has_hr_integrated preference counts as false, so the time-off entries are
        // dropped unless the flag was stored as true.
        if (!featureManager.sharedPrefsStorage.preferences.getBoolean("key_has_hr_integrated", false)) {
            sortedList.removeIf(KindPredicate(3, ContactLambda(15)))
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                TimeOffLoader(this@DashboardViewModel).loadTimeOff()
            }
        }
        // Access is read three ways: news, pages and workspaces through hasFeature, recent
        // articles through hasPagesAndNews, and launchpad and events through the global
        // permissions list.
        if (!featureManager.hasFeature("ACCESS_NEWS")) {
            sortedList.removeIf(KindPredicate(4, ContactLambda(16)))
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                LoadFeaturedPostsTask(this@DashboardViewModel).load()
            }
        }
        if (!featureManager.hasPagesAndNews()) {
            sortedList.removeIf(KindPredicate(5, ContactLambda(17)))
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                RecentArticlesLoader(this@DashboardViewModel).loadRecentArticles()
            }
        }
        // Launched on every call with no check, and no list entry is removed for it.
        viewModelScope.launch(Dispatchers.IO) {
            TrendingArticlesLoader(this@DashboardViewModel).load()
        }
        if (!featureManager.hasFeature("ACCESS_PAGES")) {
            sortedList.removeIf(KindPredicate(6, ContactLambda(18)))
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                PendingRequestsLoader(this@DashboardViewModel).loadPendingRequests()
            }
        }
        // With workspaces allowed, two loaders start side by side with no ordering between them.
        if (!featureManager.hasFeature("ACCESS_WORKSPACES")) {
            sortedList.removeIf(KindPredicate(0, ContactLambda(13)))
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                LoadInvitesTask(this@DashboardViewModel).load()
            }
            viewModelScope.launch(Dispatchers.IO) {
                LoadFeedsRequest(this@DashboardViewModel).load()
            }
        }
        if (!featureManager.sharedPrefsStorage.globalPermissions.contains("ACCESS_EVENTS")) {
            sortedList.removeIf(KindPredicate(1, ContactLambda(14)))
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                LoadPendingTask(this@DashboardViewModel).load()
            }
            viewModelScope.launch(Dispatchers.IO) {
                RecentPagesLoader(this@DashboardViewModel).load()
            }
        }
        // Runs on viewModelScope's default dispatcher and does not wait for any loader above, so
        // it only sees the filtered order. For example, without ACCESS_EVENTS every entry matched
        // by KindPredicate(1, ContactLambda(14)) is already gone. Calling loadDashboard again
        // launches every loader anew, and nothing here cancels the earlier runs.
        viewModelScope.launch {
            ItemStatusUpdater(
                this@DashboardViewModel,
                sortedList
            ).updateItemStatus()
        }
    }

    /**
     * The position is sent as text, so position 3 becomes "3" beside the section name in the
     * content_navigation event.
     */
    fun trackSectionNavigation(position: Int, sectionName: String) {
        mixpanelManager.trackEvent(
            "content_navigation",
            RoomSqlFactory.toEventProperties(
                mapOf(
                    "sectionName" to sectionName,
                    "position" to position.toString()
                )
            )
        )
    }
}
