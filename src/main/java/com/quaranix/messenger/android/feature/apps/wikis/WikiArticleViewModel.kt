/*
 * Holds the state of one wiki article screen. Ids read from the saved state pick the article, its
 * sender and its wiki app, and repository flows become LiveData for the screen to observe. The app
 * and the article details are paired by combineLatest, and canEditArticle, wikiApp and mergedState
 * are derived from that pair. Two collectors on the sender and app id state flows call loadData,
 * which rebuilds the var LiveData fields for the current ids. Coroutines launched through the
 * class's own scope (a fixed context plus a SupervisorJob) run the minute-long refresh loop and
 * the reactions until onCleared cancels them.
 */
package com.quaranix.messenger.android.feature.apps.wikis

import com.quaranix.messenger.android.io.network.exceptions.NotFoundException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

import app.feed.AppLanguageResolver
import app.feed.SubscriptionRepository
import app.feed.PageRepository

import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager

import app.errorhandling.ErrorHandler

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import kotlinx.coroutines.launch

import app.logging.Logger

import app.api.AnalyticsEventRepository
import app.api.CommunityRepository
import app.api.LikeRepository as LikesRepository
import app.api.ReactionService
import app.api.TranslationsRepository
import app.api.PayloadEvent
import app.ui.model.WidgetEntry
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.persistence.data.ArticleParams
import app.widget.WidgetRepository

import app.db.migration.SharedPrefsStorage

import app.core.AnalyticsTracker
import util.combineLatest

import app.wiki.WikiCommentCountLoader

/**
 * Acts as its own CoroutineScope besides viewModelScope: a bare launch in this class uses
 * coroutineContext below, so such work stops only when onCleared cancels coroutineJob.
 */
class WikiArticleViewModel(
    val sharedPrefsStorage: SharedPrefsStorage,
    val wikiAppRepository: WikiCommentCountLoader,
    val commentableRepository: SubscriptionRepository,
    val appsRepository: AppLanguageResolver,
    val likesRepository: LikesRepository,
    private val pageRepository: PageRepository,
    private val communityRepository: CommunityRepository,
    @JvmField
    val analyticsEventRepository: AnalyticsEventRepository,
    private val coroutineCtx: CoroutineContext,
    val featureManager: FeatureManager,
    val errorHandler: ErrorHandler,
    val mixpanelManager: AnalyticsTracker,
    private val translationsRepository: TranslationsRepository,
    val widgetRepository: WidgetRepository,
    val socialReactionsRepository: ReactionService,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(translationsRepository), CoroutineScope {

    var loadJob: Job? = null
    /**
     * Falls back to an empty id when the saved state lacks the key; every repository call below
     * uses this one id, which stays fixed for the view model's life.
     */
    @JvmField
    val wikiArticleId: String = savedStateHandle.get<String>("wikiAppClickedWikiId") ?: ""
    /**
     * State flows, so the init collectors see each new id; a StateFlow ignores an assignment equal
     * to its current value, so setting the same id again triggers no reload.
     */
    private val selectedCommunityId =
        MutableStateFlow(savedStateHandle.get<String>("senderId") ?: "")
    private val selectedLanguage = MutableStateFlow(savedStateHandle.get<String>("wikiAppId") ?: "")
    /**
     * Declared before autoRefreshJob because that property's launch reads coroutineContext while
     * the object is still being constructed. It is a var so onCleared can install a fresh job.
     */
    private var coroutineJob: CompletableJob = SupervisorJob()

    @JvmField val createdAt: Long = System.currentTimeMillis()

    /**
     * distinctUntilChanged drops repeated equal articles before they are wrapped, so each
     * WikiArticleUiModel comes from a changed article; a null article maps to null.
     */
    val wikiArticle = wikiAppRepository.getWikiArticle(wikiArticleId)
        .distinctUntilChanged()
        .map { article -> article?.let(::WikiArticleUiModel) }
    private val refreshData = MutableLiveData<Boolean>().apply { value = false }

    var wikiArticleDetails = wikiAppRepository.getDetails(
        wikiArticleId,
        selectedCommunityId.value,
        selectedLanguage.value
    ).asLiveData()
    var app = appsRepository.flowAppLanguage(selectedLanguage.value, selectedCommunityId.value).asLiveData()
    var appWithArticleDetails = combineLatest(app, wikiArticleDetails) { appItem, details -> appItem to details }

    /** The wiki app with the stored article as a loaded resource (the article screen and the sub-articles sheet read the article from second);
     * the article's details, which store it, load while it is observed (an article opened from a card is stored by nothing else). */
    val mergedState = combineLatest(appWithArticleDetails, wikiAppRepository.getWikiArticle(wikiArticleId)) { appItem, article -> appItem?.first to article?.let { PayloadEvent(it) } }
    /**
     * Holds whichever of the page or the community source emitted last, so the same sender id may
     * resolve to either kind; when both emit, the later value wins.
     */
    var sender = MediatorLiveData<Any?>().apply {
        addSource(pageRepository.getPage(selectedCommunityId.value).asLiveData()) { value = it }
        addSource(communityRepository.observeCommunity(selectedCommunityId.value).asLiveData()) { value = it }
    }
    private val refreshWidgetData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Starts when the view model is built and runs on this class's scope rather than
     * viewModelScope, so onCleared cancels it explicitly.
     */
    var autoRefreshJob: Job? = launch { runAutoRefresh() }

    init {
        // Reload the article data whenever the sender or the wiki app changes
        viewModelScope.launch {
            // A StateFlow hands its current value to each new collector, so each of these two
            // collectors calls loadData once at start and again on every change.
            selectedCommunityId.collect { senderId -> loadData(senderId, selectedLanguage.value) }
        }
        viewModelScope.launch {
            selectedLanguage.collect { appId -> loadData(selectedCommunityId.value, appId) }
        }
    }

    /**
     * True only when the details' editor id equals the stored user id; switchMap wraps each result
     * in a new LiveData.
     */
    val canEditArticle = appWithArticleDetails.distinctUntilChanged().switchMap { (_, details) ->
        MutableLiveData(details?.wikiEditorId == sharedPrefsStorage.userId)
    }
    val wikiApp = appWithArticleDetails.distinctUntilChanged().map { (appItem, _) -> appItem }
    /**
     * The details' public id, used as the comment target; it is null while the details are null.
     */
    val commentTargetId = wikiArticleDetails.distinctUntilChanged().map { it?.publicId }

    // What the article screen shows (its callers' names): title, the wiki app's name, the refresh flag, progress
    @JvmField
    val articleTitle = wikiArticle.map { it?.article?.title }
    val articleSubtitle = wikiApp.map { it?.body()?.displayName }

    /**
     * The article's content widgets (its "app-wiki" widget layout, as TranslatedArticleLoader names it), once stored. A failed
     * load (a missing article or layout) goes to the error handler as the article not found: the user is told it is not available.
     */
    @Suppress("UNCHECKED_CAST")
    val articleContent = ResponseUtils.loadWidgets(widgetRepository, wikiArticleId, "app-wiki", "wiki-article", false, null, null, null, null, 0)
        .catch { errorHandler.handleError(NotFoundException()) }.filter { it is List<*> }.map { it as List<WidgetEntry> }.asLiveData()

    /** Where the article is on the web: its wiki app's sender and slug with the article's ids (IntentNavigator.buildArticleUrl). */
    fun articleParams(article: WikiArticle) = wikiApp.value?.body().let { app ->
        ArticleParams(app?.slug, article.senderId, app?.senderSlug, article.appId, app?.senderType, app?.key, article.id, null)
    }
    /**
     * Read-only view of refreshWidgetData, which the auto-refresh loop sets to true.
     */
    val refreshTrigger: LiveData<Boolean> get() = refreshWidgetData
    val isLoading = MutableLiveData(false)
    val isReloading = MutableLiveData(false)
    private val refreshComments = MutableLiveData<Boolean>()

    init {
        MediatorLiveData<Any?>()
    }

    val updates = MediatorLiveData<Any?>()
    val publicPageLabel = getLiveString(R.string.page_public)
    val authorLabel = getLiveString(R.string.shared_author)

    init {
        getLiveString(R.string.shared_missing_data_or_access_message)
    }

    /**
     * Reassigns the var LiveData fields for the given ids. Values derived from them at
     * construction (mergedState, canEditArticle, wikiApp, commentTargetId) keep their original
     * sources, so only code that reads the fields again sees the new ones.
     */
    fun loadData(senderId: String, appId: String) {
        wikiArticleDetails = wikiAppRepository.getDetails(wikiArticleId, senderId, appId).asLiveData()
        app = appsRepository.flowAppLanguage(appId, senderId).asLiveData()
        appWithArticleDetails = combineLatest(app, wikiArticleDetails) { appItem, details -> appItem to details }
        sender = MediatorLiveData<Any?>().apply {
            addSource(pageRepository.getPage(senderId).asLiveData()) { value = it }
            addSource(communityRepository.observeCommunity(senderId).asLiveData()) { value = it }
        }
    }

    /**
     * Loops until its job is cancelled, and cancellation takes effect at delay. Every 60 000 ms,
     * while refreshData holds false, it posts true to refreshWidgetData; postValue works from
     * whichever thread coroutineCtx provides.
     */
    suspend fun runAutoRefresh() {
        while (true) {
            delay(60000L)
            if (refreshData.value == false) {
                refreshWidgetData.postValue(true)
                Logger.log("RELOADING...")
            }
        }
    }

    /**
     * Sends the reaction only when timelineId is non-null; otherwise the launched coroutine does
     * nothing. isParcelable is passed on as isUserAnonymous, and correctEmptyText as the post
     * text.
     */
    fun addReaction(
        targetType: TargetTypeEnum,
        targetId: String,
        senderId: String,
        isParcelable: Boolean,
        correctEmptyText: String?,
        timelineId: String?
    ) {
        launch {
            if (timelineId != null) {
                wikiAppRepository.addWikiReaction(
                    targetType = targetType,
                    targetId = targetId,
                    socialReactionSenderId = senderId,
                    isUserAnonymous = isParcelable,
                    timelineId = timelineId,
                    postText = correctEmptyText
                )
            }
        }
    }

    /**
     * Combines the injected context with coroutineJob, read on each access, so a launch after
     * onCleared runs under the replacement job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + coroutineJob

    /**
     * Cancels the refresh loop and every child of the old job, then installs a fresh
     * SupervisorJob. viewModelScope is cancelled by the ViewModel framework itself.
     */
    override fun onCleared() {
        loadJob?.cancel()
        loadJob = null
        autoRefreshJob?.cancel()
        autoRefreshJob = null
        coroutineJob.cancel()
        coroutineJob = SupervisorJob()
    }
}
