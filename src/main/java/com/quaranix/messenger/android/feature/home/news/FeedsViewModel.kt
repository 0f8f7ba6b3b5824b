package com.quaranix.messenger.android.feature.home.news

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import allapps.AppKey

import app.api.TranslationsRepository

import app.content.actions.FeatureManager

import app.core.AnalyticsTracker
import app.core.EventLiveData

import app.feed.AppLanguageResolver
import app.feed.HomepageRepository

import app.news.FeedType

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.AppResponse

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeedsViewModel(
  val featureManager: FeatureManager,
  dbDispatcher: CoroutineContext,
  val homepageRepository: HomepageRepository,
  private val appsRepository: AppLanguageResolver,
  translationsRepository: TranslationsRepository,
  private val mixpanelManager: AnalyticsTracker,
  savedStateHandle: SavedStateHandle,
) : ViewModel(), CoroutineScope {

  override val coroutineContext: CoroutineContext
    get() = viewModelScope.coroutineContext

  val senderId: String = savedStateHandle["senderId"] ?: ""

  val senderName: String? = savedStateHandle["senderName"]

  val senderAvatar: String? = savedStateHandle["senderAvatar"]

  /**
   * With no feedType argument, the personal timeline is shown.
   */
  val feedType: FeedType = savedStateHandle["feedType"] ?: FeedType.PERSONAL_TIMELINE

  val selectedFeedTab: AppKey? = savedStateHandle["selectedFeedTab"]

  val appId: String? = savedStateHandle["appId"]

  val rootFolderId: String? = savedStateHandle["rootFolderId"]

  val minTabsEvent = EventLiveData<Boolean>()
  val itemsEvent = EventLiveData<List<AppResponse>>()
  // Whether the feed may pull to refresh; the contact screen turns it off while its header is expanded. Nothing reads it.
  val refreshEnabled = androidx.lifecycle.MutableLiveData<Boolean>()

  init {
    val apps = mutableListOf<AppResponse>()
    // Feed types not listed here emit no items and no minTabsEvent.
    when (feedType) {
      FeedType.HOME -> {
        // Home and feed apps are read on dbDispatcher, but the search apps below use the scope's
        // own context.
        launch(dbDispatcher) {
          apps.addAll(homepageRepository.getHomepageApps())
          itemsEvent.set(apps)
        }
      }
      FeedType.PERSONAL_TIMELINE, FeedType.COMMUNITY_STREAM -> {
        launch(dbDispatcher) {
          itemsEvent.set(appsRepository.getFeedApps(feedType))
        }
      }
      // Built synchronously. The timeline tab is added only when the home app is disabled, so the
      // profile has 2 tabs (minTabsEvent true) or only the profile tab (false). A profile's feeds are a user's timeline.
      FeedType.USER_TIMELINE, FeedType.PERSONAL_PROFILE -> {
        apps.let {
          if(!featureManager.isHomeAppEnabled)
            it.add(AppResponse(id = "timeline", enabled = true, senderId = senderId))
          it.add(AppResponse(id = "user_profile", enabled = true, senderId = senderId))
          minTabsEvent.set(it.size >= 2)
          itemsEvent.set(it)
        }
      }
      FeedType.POST_SEARCH -> {
        launch {
          apps.addAll(appsRepository.getSearchApps())
          itemsEvent.set(apps)
        }
      }
      // The one app OtherAppsActivity opens (the appId of its sender), as the server has it.
      FeedType.SINGLE_APP -> launch(dbDispatcher) {
        appsRepository.flowAppLanguage(appId.orEmpty(), senderId).collect { response -> response.body()?.let { itemsEvent.set(listOf(it)) } }
      }
      // A community's or page's feed (its details screen, SwitchObserver kinds 11 and 19): all apps, the timeline it opens on, its info.
      FeedType.COMMUNITY_TIMELINE, FeedType.PAGE_TIMELINE -> itemsEvent.set(listOf("all_apps", "timeline",
        if (feedType == FeedType.PAGE_TIMELINE) "page_info" else "community_info").map { AppResponse(id = it, enabled = true, senderId = senderId) })
      FeedType.NOTIFICATIONS -> {
        // Notifications always get a single fixed tab, with no lookup.
        itemsEvent.set(listOf(AppResponse(id = "notifications")))
      }
      else -> {}
    }
  }

  val homeTitle = translationsRepository.getString(R.string.tab_home_title)
  val timelineTitle = translationsRepository.observeTranslation(R.string.timeline_title)
  val storiesTitle = translationsRepository.observeTranslation(R.string.tab_stories_title)
  val newsTitle = translationsRepository.observeTranslation(R.string.news_title)

  // The feeds screen's forms (HomeFeedsFragment): the title of several tabs, of one tab of another kind (news), and
  // the tab events it follows (a position to switch to; an app key whose tab is refreshed). Nothing posts the events.
  val titleText get() = homeTitle
  val defaultTitle get() = newsTitle
  val tabSwitchEvent = EventLiveData<Int>()
  // The tabs' names (AppTabsFunction): the tab to open on, and whether a page's or community's feed (its second tab).
  val selectedApp get() = selectedFeedTab
  fun isPageOrCommunityTimeline() = feedType == FeedType.PAGE_TIMELINE || feedType == FeedType.COMMUNITY_TIMELINE
  val refreshEvent = EventLiveData<String>()

  companion object {
    val ALLOWED_APP_IDS = mutableListOf(
      "timeline",
      "blog",
      "file-library",
      "wiki",
      "content",
    )
  }
}
