/*
 * Holds the state of a blog article detail screen. An article id posted to articleIdLiveData is
 * deduplicated and switched into mediatorArticle, and the content, title, media list and display
 * language are derived from that source as LiveData. Coroutines run in the view model's own scope,
 * built from the injected context plus a supervisor job, and serve a one-minute reload timer
 * started at construction, reactions and read-time tracking. onCleared cancels those jobs and
 * disposables and installs a fresh supervisor job. Podcast playback state is posted through
 * setVisibilityState and exposed read-only as visibilityState.
 */
package com.quaranix.messenger.android.feature.home.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.api.AnalyticsEventRepository
import app.api.ArticleRepositoryRef
import app.api.CommunityRepository
import app.api.JitTranslationRepository
import app.api.LikeRepository
import app.api.ReactionService
import app.api.Resource
import app.api.TranslationsRepository
import app.content.News
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import app.core.AnalyticsTracker
import app.core.orFalse
import app.db.migration.SharedPrefsStorage
import app.di.MediaServiceConnection
import app.errors.ErrorStateViewModel
import app.feed.AppLanguageResolver
import app.feed.ArticleRepository
import app.feed.CommentRepository
import app.feed.PageRepository
import app.feed.SubscriptionRepository
import app.news.BlogArticleMediaViewModel
import app.news.BlogMarker
import app.news.PodcastUiModel
import app.news.PodcastUiState
import app.persistence.dao.ContactDao2
import app.persistence.dao.NewsDao
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger

class BlogArticleDetailsViewModel(
    val newsRepository: ArticleRepository,
    private val analyticsEventRepository: AnalyticsEventRepository,
    val pageRepository: PageRepository,
    val featureManager: FeatureManager,
    val viewModelErrorHandler: ErrorStateViewModel,
    contactDao: ContactDao2,
    val sharedPrefsStorage: SharedPrefsStorage,
    coroutineCtx: CoroutineContext,
    val likesRepository: LikeRepository,
    val commentsInteractor: CommentRepository,
    val newsDao: NewsDao,
    val mixpanelManager: AnalyticsTracker,
    val commentableRepository: SubscriptionRepository,
    val appsRepository: AppLanguageResolver,
    val communityRepository: CommunityRepository,
    private val translationsRepository: TranslationsRepository,
    val widgetRepository: ArticleRepositoryRef,
    val jitTranslationRepository: JitTranslationRepository,
    val socialReactionsRepository: ReactionService,
    val mediaPlaybackServiceStarter: MediaServiceConnection,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel(translationsRepository), CoroutineScope, BlogMarker {

    val isLoadPerApp = savedStateHandle.get<Boolean>("loadPerApp").orFalse()
    private val coroutineCtx = coroutineCtx
    private var reloadJob: Job? = null
    var hasLoaded: Boolean? = false

    /** The comment the article was opened for (the "mainCommentId" extra), whose thread opens with it. */
    val targetCommentId: String? = savedStateHandle.get<String>("mainCommentId")

    /**
     * The time the article was read: stored for the analytics upload (as a blog article seen on its own) when the
     * screen's scope ends.
     */
    suspend fun trackReadTime(startTime: Long) {
        try {
            // This suspends until the calling coroutine is cancelled, and only then does the
            // finally block run. For example, startTime 1,000 with cancellation at 61,000 ms
            // stores a duration of 60,000 ms and 1,000 as the start.
            kotlinx.coroutines.awaitCancellation()
        } finally {
            // If no article is loaded at the moment of cancellation, no event is stored.
            articleSource.value?.data?.id?.let { id ->
                analyticsEventRepository.saveEvent(id, System.currentTimeMillis() - startTime, startTime,
                    com.quaranix.messenger.android.io.model.send.AnalyticsEventType.BLOG_ARTICLE,
                    com.quaranix.messenger.android.io.model.send.AnalyticsContextType.STANDALONE)
            }
        }
    }
    /**
     * The getter runs on each launch, so it picks up whichever supervisorJob is assigned at that
     * time, including the one installed by onCleared.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + supervisorJob

    /**
     * This is a var because onCleared replaces it, and it must be initialised before the init
     * block launches.
     */
    private var supervisorJob = SupervisorJob()
    val subscriptions = CompositeDisposable()
    private var articleKey: String? = null

    val reloadAllowed = MutableLiveData<Boolean>().apply { value = false }

    private val currentTitle = MutableLiveData<String>().apply { value = "" }

    val articleDetailsLiveData = MutableLiveData<Resource<News>>()

    private val commentsLiveData = MutableLiveData<Resource<List<Any>>>()

    @JvmField
    val mediatorArticle = MediatorLiveData<Resource<News>>()

    /** The article's comment count as its page step posts it (CallbackDispatcher). */
    val commentCount = MutableLiveData<Int>()

    val likesLiveData = MutableLiveData<Resource<List<Any>>>()

    @JvmField
    val socialStateLiveData = MutableLiveData(PodcastUiModel("", "", ""))

    val socialState: LiveData<PodcastUiModel> = socialStateLiveData

    val articleIdLiveData = MutableLiveData<String>()

    @JvmField
    val articleSource = articleIdLiveData.distinctUntilChanged().switchMap {
        mediatorArticle.value = articleDetailsLiveData.value
        mediatorArticle
    }

    val articleObserver = BlogArticleMediaViewModel(this)

    /**
     * switchMap discards the previous block on each new article, so only the latest lookup reaches
     * observers. fetchTranslations reads articleSource.value, not the item passed here.
     */
    val translatedLiveData = articleSource.switchMap {
        liveData {
            emit(fetchTranslations(this@BlogArticleDetailsViewModel))
        }
    }

    /**
     * distinctUntilChanged compares whole Resource values by equals, so an equal Resource emits
     * nothing, and the content is null while the Resource has no data.
     */
    val contentLiveData = articleSource.distinctUntilChanged().map {
        it.data?.content
    }

    val mediaLiveData = articleSource.distinctUntilChanged().switchMap {
        liveData {
            // Falls back to an empty list when the Resource has no data.
            emit(it.data?.getMediaList(this@BlogArticleDetailsViewModel) ?: listOf())
        }
    }

    val titleLiveData = articleSource.distinctUntilChanged().map {
        it.data?.title
    }

    private val reloadingLiveData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Read once at construction, so later changes in storage do not update it.
     */
    val isFeatureEnabled = sharedPrefsStorage.isEngageWidgetLayoutEnabled

    private val _visibilityState = MutableLiveData<PodcastUiState>().apply {
        value = PodcastUiState(false, false)
    }
    val visibilityState: LiveData<PodcastUiState> = _visibilityState

    val noPermissionSubtitle: LiveData<String> =
        getLiveString(R.string.shared_no_permission_subtitle)

    val errorState = MutableLiveData<Any>()

    val pendingEvents = MediatorLiveData<ArrayList<Any?>>()

    private var initJob: Job? = null

    /**
     * Must stay below coroutineCtx and supervisorJob, because launch reads coroutineContext, which
     * needs both of them already initialised.
     */
    init {
        initJob = launch {
            autoReload(this@BlogArticleDetailsViewModel)
        }
    }

    companion object {
        // Resolves the display language of the current article; null while no article is loaded.
        suspend fun fetchTranslations(model: BlogArticleDetailsViewModel): String? {
            return if (model.articleSource.value?.data == null) {
                null
            } else {
                // Null sender id, app id or translations are replaced with empty values before
                // resolveLanguage is called, and the last argument is passed as false.
                model.appsRepository.resolveLanguage(
                    model.articleSource.value?.data?.senderId
                        .orEmpty(),
                    model.articleSource.value?.data?.appId.orEmpty(),
                    model.sharedPrefsStorage.contentLanguage,
                    model.articleSource.value?.data?.translations?.map { it.getLanguageKey() }
                        .orEmpty(),
                    false
                )
            }
        }

        // Requests a reload every minute while reloading is not blocked.
        suspend fun autoReload(viewModel: BlogArticleDetailsViewModel) {

            with(viewModel) {
                // The first check comes 60 s after construction and then every 60 s: at 60 s, 120
                // s, 180 s and so on. A tick posts true only when reloadAllowed holds false, and a
                // value of true or null skips it. postValue is used because the coroutine context
                // may not be the main thread. The loop ends only when initJob is cancelled in
                // onCleared.
                delay(60_000L)
                while (true) {
                    if (reloadAllowed.value == false) {
                        reloadingLiveData.postValue(true)
                        Logger.log("RELOADING...")
                    }
                    delay(60_000L)
                }
            }
        }
    }

    // The shown article as the article screen's reload button reads it (BlogArticleClickListener).
    val resource get() = articleSource

    fun submitSocialAction(
        targetType: TargetTypeEnum,
        targetId: String,
        senderId: String,
        liked: Boolean,
        emoji: String?,
        item: News
    ) {
        // Runs in the view model's scope, so onCleared cancels it, and under the supervisor job a
        // failure here does not cancel the other coroutines.
        launch {
            socialReactionsRepository.sendReaction(item, emoji, targetType, targetId, senderId, liked)
        }
    }

    override fun onCleared() {
        reloadJob?.cancel()
        reloadJob = null
        initJob?.cancel()
        initJob = null
        supervisorJob.cancel()
        // The new supervisor job replaces the cancelled one, so coroutineContext keeps returning
        // an active job after clearing.
        supervisorJob = SupervisorJob()
        subscriptions.clear()
    }

    /**
     * postValue makes this callable from any thread. If several calls arrive before the main
     * thread applies them, only the last one is delivered.
     */
    fun setVisibilityState(isPlayingPodcastAudio: Boolean, isDownloadingPodcastFile: Boolean) =
        _visibilityState.postValue(
            PodcastUiState(isPlayingPodcastAudio, isDownloadingPodcastFile)
        )
}

// News.translations holds the article's language keys (strings, its default); the language lookup reads each one's key.
private fun Any?.getLanguageKey(): String = toString()

// The article's media for the screen's media row (mediaLiveData): its podcast languages, the only media list an article has.
private fun News.getMediaList(model: BlogArticleDetailsViewModel): List<Any> = podcastLanguages.orEmpty()
