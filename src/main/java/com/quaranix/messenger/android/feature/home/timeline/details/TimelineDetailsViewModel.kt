package com.quaranix.messenger.android.feature.home.timeline.details

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import app.timeline.ContactRepository
import app.timeline.TimelineItemRepository
import io.reactivex.disposables.CompositeDisposable
import app.errors.ErrorStateViewModel
import app.feed.CommentRepository
import app.feed.FeedRepository
import app.feed.TimelineService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger
import app.content.TimelineItem
import app.content.TimelineItemWithAttachment
import app.api.AnalyticsEventRepository
import app.api.LikeRepository
import app.api.ReactionService
import app.api.TranslationsRepository
import app.core.LabelHolder
import app.db.migration.SharedPrefsStorage
import app.timeline.details.CommunityDetailsEvent
import app.timeline.details.submitReaction
import app.timeline.details.timelineMarkReadCoroutine
import app.timeline.details.timelineActionCoroutine
import app.core.AnalyticsTracker
import app.core.EventLiveData
import app.sync.SubscriptionManager
import app.sync.WebSocketTopicSubscription

class TimelineDetailsViewModel(
    val timelineInteractor: TimelineService,
    val sharedPrefsStorage: SharedPrefsStorage,
    val viewModelErrorHandler: ErrorStateViewModel,
    private val dispatcher: CoroutineContext,
    val featureManager: FeatureManager,
    val commentsInteractor: CommentRepository,
    val likesRepository: LikeRepository,
    private val contactRepository: ContactRepository,
    private val analyticsEventRepository: AnalyticsEventRepository,
    val timelineRepository: TimelineItemRepository,
    val mixpanelManager: AnalyticsTracker,
    private val webSocketSubscriptionManager: SubscriptionManager,
    val storyRepository: FeedRepository,
    val socialReactionsRepository: ReactionService,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    webSocketClient: LabelHolder
) : BaseViewModel(translationsRepository), CoroutineScope {
    private var loadJob: Job? = null

    /**
     * An empty id is used when the screen was opened without one; loadTimelineItem can later
     * replace it with an id resolved from a slug.
     */
    var timelineItemId: String = savedStateHandle["timelineItemId"] ?: ""

    val postId: String = savedStateHandle["comms_post_id"] ?: ""
    val isStory: Boolean = savedStateHandle.get<Boolean>("isStory") ?: false
    /**
     * An empty postId counts as no post, so postCommentsData stays null in that case.
     */
    val hasPostId: Boolean = postId.isNotEmpty()

    val timelineItemIdData = MutableLiveData(timelineItemId)

    val subscriptions = CompositeDisposable()

    /**
     * Every coroutine launched here is a child of this job, so cancelling it in onCleared stops
     * loads, polling and reaction calls together.
     */
    private var supervisorJob = Job()

    private val startTime = System.currentTimeMillis()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + supervisorJob

    val loadingState = MutableLiveData<Boolean>().apply { value = false }
    /**
     * switchMap drops the previous repository source whenever timelineItemIdData gets a new id, so
     * only the current item is observed.
     */
    val timelineItemData =
        timelineItemIdData.switchMap { itemId -> timelineRepository.observeTimelineItem(itemId) }
    val itemAuthorData =
        timelineItemData.distinctUntilChanged().map { it?.timelineItem?.author }
    /**
     * distinctUntilChanged keeps an unchanged item from re-running the permission lookup and
     * re-emitting.
     */
    val itemPermissionsData =
        timelineItemData.distinctUntilChanged().switchMap { featureManager.observePermissions(it) }
    val itemContentData =
        timelineItemData.distinctUntilChanged().map { it?.timelineItem?.data }
    val likedState = MutableLiveData(false)
    val commentsLoadingState = MutableLiveData<Boolean>().apply { value = false }

    val likeEvents = EventLiveData<Any>()
    val commentEvents = EventLiveData<Any>()
    val reactionEvents = EventLiveData<Any>()

    // The shared item's access checks (loadItemPermissions) answer on the events the screen observes per kind.
    val workspacePermissionEvents get() = likeEvents
    val pagePermissionEvents get() = commentEvents
    val eventPermissionEvents get() = reactionEvents

    // Only set up when the screen was opened for a comms post
    val postCommentsData: MutableLiveData<TimelineItemWithAttachment?>? =
        if (hasPostId) {
            // The post load starts while the view model is being constructed, so supervisorJob
            // must already be initialised above this property.
            MutableLiveData<TimelineItemWithAttachment?>().apply {
                launch { postValue(timelineRepository.getTimelineItem(storyRepository.resolveTimelineId(postId))) }
            }
        } else null
    val canCommentData = timelineItemData.switchMap { contactRepository.observeCanComment(it) }

    val sourceObservers = LinkedHashMap<WebSocketTopicSubscription, Observer<Any?>>()

    val commentsData = MutableLiveData<Any?>()

    /** The item's comments page as the story card reads it (its total). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("commentsPage") // the property's getter has the JVM name getCommentsData
    fun getCommentsData() = commentsData as androidx.lifecycle.LiveData<app.timeline.details.CommentsPage>
    @JvmName("likedStateData")
    fun getLikedState() = likedState

    /** The comment count and like state the story card hands on for the screen's social bar. */
    val sharedViewModel = SharedSocialState()

    class SharedSocialState {
        val numberOfComments = MutableLiveData<Int>()
        val likeState = MutableLiveData<Boolean>()
        fun setNumberOfComments(count: Int) { numberOfComments.value = count }
        fun switchLikeState(liked: Boolean) { likeState.value = liked }
    }
    val reactionState = MutableLiveData<CommunityDetailsEvent>().apply { value = CommunityDetailsEvent.NONE }

    /**
     * Polling starts at construction and runs until onCleared cancels this job; the first check
     * happens at once, before the first delay.
     */
    private var pollJob: Job? = launch { pollLikesAndComments() }

    val noPermissionSubtitle = getLiveString(R.string.shared_no_permission_subtitle)
    val notAvailableMessage = getLiveString(R.string.timeline_post_not_available_or_deleted)
    val storyTitle = getLiveString(R.string.stories_story_details_title)
    val detailsTitle = getLiveString(R.string.timeline_post_details)

    /**
     * Cancellation comes first so no coroutine can touch state while the observers are being
     * detached.
     */
    override fun onCleared() {
        loadJob?.cancel()
        loadJob = null

        pollJob?.cancel()
        pollJob = null

        supervisorJob.cancel()
        // A fresh job is installed, so anything launched after clearing still gets a live scope.
        supervisorJob = Job()

        subscriptions.clear()
        // Each stored observer is taken off the manager's LiveData for its topic; otherwise the
        // manager would keep a reference to this view model.
        for (key in sourceObservers.keys) {
            sourceObservers[key]?.let {
                webSocketSubscriptionManager.observe(key).removeObserver(it)
            }
        }
        sourceObservers.clear()
    }

    // Checks every minute whether likes and comments need to be reloaded
    suspend fun pollLikesAndComments() {
        while (true) {
            // No comments reload is flagged while the main load is running; a null loadingState
            // value also skips it.
            if (loadingState.value == false) {
                commentsLoadingState.postValue(true)
                Logger.info("Loading likes and comments for timeline item ${timelineItemData.value?.timelineItem?.id ?: "?"}...")
                timelineItem?.let { loadContentCount(it) }
                commentsLoadingState.postValue(false)
            }
            // One check every 60 seconds; delay is the only suspension point, so cancelling the
            // job ends the loop here.
            delay(60_000)
        }
    }

    fun loadTimelineItem(slug: String, itemType: TimelineItemType) {
        launch {
            val itemId = timelineInteractor.getTimelineItemId(slug, itemType)
            // The field and the LiveData are both updated so the switchMap above starts observing
            // the resolved item.
            timelineItemId = itemId
            timelineItemIdData.value = itemId
        }
    }

    fun reactToItem(
        targetType: TargetTypeEnum,
        targetId: String,
        senderId: String,
        resetReaction: Boolean,
        timelineITemId: String,
        reaction: String?,
        item: TimelineItem
    ) {
        launch {
            socialReactionsRepository.react(
                item,
                reaction,
                targetType,
                targetId,
                senderId,
                resetReaction,
                timelineITemId
            )
        }
    }

    /** A reported item fetched again from the server (its stored copy is replaced). */
    fun fetchTimelineItem(itemId: String) {
        launch { timelineInteractor.fetchTimelineItem(itemId, null) }
    }

    fun loadPost(postId: String) {
        launch { storyRepository.resolveTimelineId(postId)?.let { timelineInteractor.fetchTimelineItem(it, null) } }
    }

    // The details screen's (TimelineDetailsActivity's) names, wired to the jobs of app.timeline.details.
    val errorHandler get() = viewModelErrorHandler
    val timelineItem get() = timelineItemData.value?.timelineItem
    val renderEvents = timelineItemData.distinctUntilChanged().map { app.timeline.details.TimelineItemWithMentions(it, emptyList()) }
    val permissionEvents get() = canCommentData

    /** The comments sheet's loaded comments, next-page cursor, comment likes and whether the user has all rights. */
    data class CommentsEvent(val comments: List<*>?, val newsCursor: String?, val likes: List<*>?, val allRights: Boolean)
    val commentsEvents = MutableLiveData<CommentsEvent>()
    /** The comments sheet's count changed (its uploadHelper): the item's counts are loaded again. */
    fun uploadFile(count: Any?) = timelineItem?.let { loadContentCount(it) }

    fun loadContentCount(item: TimelineItem) {
        launch { app.timeline.details.LoadContentCountLambda(this@TimelineDetailsViewModel, item).run() }
    }

    /** Translate the item, or back to its original text (the service flips the shown version). */
    fun toggleShowOriginalMessage(itemId: String) {
        launch { app.timeline.details.TimelineItemActionCoroutine(this@TimelineDetailsViewModel, itemId).perform() }
    }

    /** An image of the item to show in the photo viewer: the card that shows the item opens it. */
    val imageEvents = EventLiveData<Pair<List<com.quaranix.messenger.android.io.persistence.data.ImageSource>, Int>>()
    fun openImage(images: List<com.quaranix.messenger.android.io.persistence.data.ImageSource>, index: Int) {
        imageEvents.value = images to index
    }

    fun updateShareStatus(item: TimelineItem) {
        launch { app.timeline.details.TimelineShareStatusLambda(this@TimelineDetailsViewModel, item)() }
    }

    fun dismissRelevantShare(item: TimelineItem) {
        launch { app.timeline.details.DismissRelevantShareAction(this@TimelineDetailsViewModel, item)() }
    }

    /** Like or unlike (a picked reaction: react with it) the item as the signed-in user. */
    fun toggleLike(view: Any?, fragment: Any?) = timelineItem?.let { react(it, null) }
    fun onReactionClicked(reaction: String?, fragment: Any?) = timelineItem?.let { react(it, reaction) }

    /** submitReaction's ids: the reaction given (tracked, toggled), the liked item, the liking sender (the like's path). */
    private fun react(item: TimelineItem, reaction: String?) = submitReaction(
        item, reaction ?: "LIKE", TargetTypeEnum.TIMELINE_ITEM, item.id, sharedPrefsStorage.userId,
        item.likeCountResponse?.likedBySender != true, reaction
    )

    /** The share screen for the item (opened through the comments sheet's navigator). */
    fun toggleShare(view: Any?, fragment: app.content.actions.BlogArticleFragmentHost) = timelineItem?.let {
        fragment.navigator().openShareItem(it.id, it.getShareableTypeValue().lowercase())
    }

    fun toggleSubscription() {
        launch { timelineItem?.let { timelineMarkReadCoroutine(it) } }
    }

    fun toggleBookmark(view: Any?) {
        launch { timelineItem?.let { timelineActionCoroutine(it, true) } }
    }

    // TimelineDetailsFragment2's names.
    /** A vote for answer [option] of the item's poll. */
    fun componentChanged(item: TimelineItem, option: Int) = app.timeline.details.shareItem(this, item, option)
    /** The item [id] is read again from the store (after a change to its stored data). */
    fun bindTimeline(id: String) { timelineItemIdData.value = id }
    /** The header's menu entries come from the stored item (its permissions): it is read again. */
    fun fetchDropdownEntries() = bindTimeline(timelineItemId)
    /** The shown item is marked read (on the server, then in the store). */
    fun markAsRead() = timelineItem?.let { updateShareStatus(it) }

    /** The time the item was shown, from the screen's start to [endTime] (0: still shown, nothing to record). */
    fun recordTimeSpent(itemId: String, endTime: Long) {
        if (endTime > 0) launch {
            analyticsEventRepository.saveEvent(itemId, endTime - startTime, endTime,
                com.quaranix.messenger.android.io.model.send.AnalyticsEventType.TIMELINE_ITEM,
                com.quaranix.messenger.android.io.model.send.AnalyticsContextType.STANDALONE)
        }
    }
}
