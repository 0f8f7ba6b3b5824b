package com.quaranix.messenger.android.feature.home.timeline

import android.content.res.Resources
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import app.persistence.dao.TimelineItemLoader
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.api.AnalyticsEventRepository
import app.api.InvalidationTracker
import app.api.LikeRepository
import app.api.ReactionService
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import app.core.AnalyticsTracker
import app.db.migration.SharedPrefsStorage
import app.db.migration.TimelineListItem
import app.errors.ErrorStateViewModel
import app.event.types.WebSocketEvent
import app.feed.TimelineService
import app.news.FeedType
import app.sync.SubscriptionManager
import app.sync.WebSocketTopicSubscription
import app.timeline.ContactRepository
import app.timeline.TimelineItemRepository
import app.timeline2.ItemCreatedHandler
import app.timeline2.RefreshTimelinePostCoroutine
import app.timeline2.StoreTimelineDataCoroutine
import app.timeline2.SubscribeCommentsContinuation
import app.timeline2.TimelineItemActionJob
import app.timeline2.TimelineItemHideJob
import app.timeline2.updateTimelineShare
import app.timeline2.TimelineItemSyncJob
import app.timeline2.TimelineLikeToggleJob
import app.timeline2.UpdateLikeCountCoroutine
import app.timeline2.deleteItem
import app.timeline2.loadPersonal
import app.timeline2.syncTimelineItem
import app.timeline2.timelineRefreshCoroutine
import app.timeline2.updateTimelinePermission
import app.content.TimelineItem
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * The timeline of one sender (the own personal timeline when the screen gets no sender). The work
 * runs in the app.timeline2 coroutines; this class holds their state and starts them.
 */
class TimelineViewModel(
    @JvmField val timelineInteractor: TimelineService,
    @JvmField val featureManager: FeatureManager,
    @JvmField val errorHandler: ErrorStateViewModel,
    private val contactRepository: ContactRepository,
    @JvmField val analyticsEventRepository: AnalyticsEventRepository,
    @JvmField val timelineRepository: TimelineItemRepository,
    @JvmField val sharedPrefsStorage: SharedPrefsStorage,
    private val dispatcher: CoroutineContext,
    @JvmField val likesRepository: LikeRepository,
    @JvmField val webSocketSubscriptionManager: SubscriptionManager,
    private val invalidationTracker: InvalidationTracker,
    private val resources: Resources,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
    @JvmField val mixpanelManager: AnalyticsTracker,
    @JvmField val socialReactionsRepository: ReactionService,
) : BaseViewModel(translationsRepository), CoroutineScope {

    private var supervisorJob = Job()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + supervisorJob

    // The screen's arguments; without a sender it shows the own personal timeline.
    @JvmField val senderId: String = savedStateHandle["senderId"] ?: sharedPrefsStorage.userId
    val senderName: String? = savedStateHandle["senderName"]
    val senderSlug: String? = savedStateHandle["senderSlug"]
    val slug: String? = savedStateHandle["slug"]
    val feedType: FeedType = savedStateHandle["feedType"] ?: FeedType.PERSONAL_TIMELINE
    val timelineType: String? = savedStateHandle["timelineType"]

    val isInitialLoading = MutableLiveData<Boolean>().apply { value = false }
    val isLoadingMore = MutableLiveData<Boolean>().apply { value = false }
    val isRefreshing = MutableLiveData<Boolean>().apply { value = false }
    // Number of new items on the server that the list does not show yet.
    val pendingRefresh = MutableLiveData<Int>().apply { value = 0 }
    /** The sender's stored timeline, newest first, 8 rows a page: the list's pages (TimelineFragmentLambda kind 2). */
    val pagedList: LiveData<PagedList<TimelineListItem>> = LivePagedListBuilder(object : DataSource.Factory<Int, TimelineListItem>() {
        override fun create() = object : LimitOffsetDataSource<TimelineListItem>(timelineRepository.database,
            RoomSQLiteQuery.acquire("SELECT id FROM timelineItems WHERE timelineSenderId = ? ORDER BY created DESC", 1)
                .apply { bindString(1, senderId) }, false, "timelineItems", "attachment", "permissions") {
            override fun convertRows(cursor: Cursor) = ArrayList<TimelineListItem>().apply {
                while (cursor.moveToNext()) TimelineItemLoader(timelineRepository.timelineItemDao, RoomSQLiteQuery.acquire(
                    "SELECT * FROM timelineItems WHERE id = ?", 1).apply { bindString(1, cursor.getString(0)) }, 0)
                    .loadItem()?.let { add(TimelineListItem(it.timelineItem, emptyList())) }
            }
        }
    }, 8).build()
    val emptyState = MutableLiveData<WebSocketEvent>()

    // Results of updatePermission: workspace (allowed), event (its id, "" when denied), page
    // (allowed).
    val loadEvents = MutableLiveData<Boolean>()
    val errorEvents = MutableLiveData<String>()
    val refreshEvents = MutableLiveData<Boolean>()

    // Items seen on screen (id -> time), read by timelineAnalyticsCoroutine.
    val pendingItems = LinkedHashMap<String, Long>()

    // Live comment topics of the shown items and the observer of each.
    @JvmField val subscriptions = LinkedHashMap<WebSocketTopicSubscription, Observer<Any?>>()

    /**
     * What the screen reads as its settings (no settings store in the first commit): updates come over the socket,
     * no polling, items seen are tracked; creating needs the create-post permission.
     */
    inner class Settings {
        val store get() = this
        fun isLiveUpdatesEnabled() = true
        fun isPollingEnabled() = false
        fun isReadTrackingEnabled() = true
        fun canCreateContent() = sharedPrefsStorage.globalPermissions.contains("CREATE_TIMELINE_ITEM")
    }
    val settings = Settings()
    val analytics get() = mixpanelManager

    /** The home toolbar's title (TimelineFragmentLambda kind 1). */
    val fabVisibility = MutableLiveData<String>()

    /** The new-posts badge reads the pending counter the socket events raise (kind 6). */
    val progressView get() = pendingRefresh
    val loadError = MutableLiveData<String>()

    /** How many items are loaded (TimelineFragment's display mode). */
    val displayMode get() = pagedList.value?.size

    /** A forced load shows the refresh indicator until the page is fetched. */
    fun loadTimeline(force: Boolean) {
        isRefreshing.value = force
        viewModelScope.launch { timelineRefreshCoroutine() } // on the main thread: it sets the LiveData values
    }

    fun refresh(force: Boolean) = loadTimeline(force)

    /** The list's next page (the service's 8 a page) after the loaded items. */
    fun loadMore(loaded: Int) {
        isLoadingMore.value = true
        launch { timelineInteractor.fetchTimeline(senderId, page = loaded / 8) }
    }

    /** The badge's tap: the posts it counts. */
    fun loadMissingItems() = refreshTimeline()

    // Nothing stays selected after the create screen opened.
    fun onCreateTypeHandled() {}

    fun maskPost(postId: String) {
        launch { TimelineItemHideJob(this@TimelineViewModel, postId).run() }
    }

    fun isOwnPersonalTimeline(): Boolean =
        feedType == FeedType.PERSONAL_TIMELINE && senderId == sharedPrefsStorage.userId

    fun isLoaded(): Boolean = pagedList.value != null

    fun refreshTimeline() {
        launch { app.timeline2.refreshTimeline(this@TimelineViewModel) }
    }

    fun subscribeToPersonalTimeline() {
        launch { loadPersonal(this@TimelineViewModel) }
    }

    fun loadItem(id: String) {
        launch { deleteItem(this@TimelineViewModel, id) }
    }

    /** The row's "mark as read": the share is read at the server and the stored item no longer shows it (TimelineShareUpdater). */
    fun hideItem(item: TimelineListItem) {
        launch { updateTimelineShare(this@TimelineViewModel, item) }
    }

    fun syncItem(item: TimelineListItem) {
        launch { syncTimelineItem(item) }
    }

    fun translateItem(timelineId: String) {
        launch { timelineInteractor.translateItem(timelineId) }
    }

    /** The row's like button, or a reaction picked from its long-press popup. */
    fun toggleLike(item: TimelineListItem, reaction: String = "LIKE") {
        launch { TimelineLikeToggleJob(this@TimelineViewModel, item, reaction).run() }
    }

    fun bookmarkItem(item: TimelineItem) {
        launch { TimelineItemSyncJob(this@TimelineViewModel, item, true).run() }
    }

    fun toggleSubscription(item: TimelineItem) {
        launch { TimelineItemActionJob(this@TimelineViewModel, item).run() }
    }

    fun updatePermission(targetId: String, itemType: TimelineItemType) {
        launch { updateTimelinePermission(itemType, this@TimelineViewModel, targetId) }
    }

    fun updateLikeCount(
        itemId: String,
        senderId: String,
        created: Boolean,
        senderReaction: String?,
        count: Int,
        countByReactions: List<SocialReactionCount>?,
    ) {
        launch {
            UpdateLikeCountCoroutine(this@TimelineViewModel, itemId, senderId, created, senderReaction, count, countByReactions)(this)
        }
    }

    fun updateTimelineData(itemId: String, timelineData: TimelineData) {
        launch { StoreTimelineDataCoroutine(this@TimelineViewModel, itemId, timelineData)(this) }
    }

    fun refreshTimelinePost(timelineId: String) {
        launch { RefreshTimelinePostCoroutine(this@TimelineViewModel, timelineId)(this) }
    }

    fun removeDeletedItem(timelineId: String) {
        launch { timelineRepository.deleteById(timelineId) }
    }

    fun subscribeComments(uiListItem: TimelineListItem) {
        launch { SubscribeCommentsContinuation(this@TimelineViewModel, uiListItem, null).invokeSuspend(Unit) }
    }

    suspend fun onItemCreated(response: WebSocketEvent) {
        ItemCreatedHandler(response, this).handle()
    }

    // Stops the live comment topics; subscribeComments starts them again.
    fun pauseLiveUpdates() {
        for ((subscription, observer) in subscriptions) {
            webSocketSubscriptionManager.observe(subscription).removeObserver(observer)
        }
        subscriptions.clear()
    }

    override fun onCleared() {
        pauseLiveUpdates()
        supervisorJob.cancel()
    }
}
