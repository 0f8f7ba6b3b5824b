/*
 * Exposes a paged news feed that reads stored NewsItem rows from ArticleRepository and, through a
 * boundary callback, asks the same repository to fetch more whenever the stored list runs empty or
 * its end is reached. The feed scope comes from the saved-state arguments (per-app flag, app id
 * and sender details). These are read once at construction and passed unchanged to every fetch.
 * Fetches run as coroutines on the injected context joined with a resettable job, so clearing the
 * view model cancels them together.
 */
package com.quaranix.messenger.android.feature.home.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.api.LikeRepository
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import app.core.orFalse
import app.errors.ErrorStateViewModel
import app.feed.ArticleRepository
import app.feed.PageRepository
import app.db.migration.NewsItem
import io.reactivex.disposables.CompositeDisposable
import com.quaranix.geiger.engage.android.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Serves as both the page size of the paged list and the number of items requested per fetch, so
 * one fetch fills one page.
 */
private const val FEED_FETCH_SIZE = 12

class NewsViewModel(
    val newsRepository: ArticleRepository,
    val pageRepository: PageRepository,
    private val viewModelErrorHandler: ErrorStateViewModel,
    private val coroutineCtx: CoroutineContext,
    likesRepository: LikeRepository,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
    val analyticsTracker: app.core.AnalyticsTracker,
) : BaseViewModel(translationsRepository), CoroutineScope {

    var pendingData: Any? = null

    /**
     * A missing key reads as false, and the string arguments below likewise fall back to an empty
     * string.
     */
    val loadPerApp = savedStateHandle.get<Boolean>("loadPerApp").orFalse()

    private val senderId = savedStateHandle.get<String>("senderId") ?: ""

    val appId: String = savedStateHandle.get<String>("appId") ?: ""

    private val senderName: String = savedStateHandle.get<String>("senderName") ?: ""

    private val senderAvatar: String = savedStateHandle.get<String>("senderAvatar") ?: ""

    private var scopeJob = Job()

    private val pagingHelper = CompositeDisposable()

    val loadingState = MutableLiveData<Boolean>()

    // news of a single app when loadPerApp is set, otherwise the personal feed
    val pagedList: LiveData<PagedList<NewsItem>> =
        LivePagedListBuilder(newsRepository.getNews(loadPerApp, appId), FEED_FETCH_SIZE)
            .setBoundaryCallback(PagingBoundaryCallback())
            .build()

    val headerText: MutableLiveData<String> =
        MutableLiveData<String>().apply {
            value = ""
        }
    val selectedNews = MutableLiveData<NewsItem?>()

    val newsListState = MutableLiveData<NewsItem>()

    val fetchNewsPageFailed = MutableLiveData<Boolean>()

    /** How a tap on an app row expands its widget (the news list); no setting chooses another. */
    val appExpansionBehaviour = app.news.AppExpansionBehaviour.EXPANDED_PER_WIDGET

    val noPermissionMessage =
        getLiveString(R.string.shared_no_permission_subtitle)

    /**
     * Cancels every running fetch, then installs a fresh job so coroutineContext never hands out a
     * cancelled parent, and clears the paging disposables.
     */
    override fun onCleared() {
        scopeJob.cancel()
        scopeJob = Job()
        pagingHelper.clear()
    }

    /**
     * Built anew on each read, so launches after onCleared pick up the replacement job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + scopeJob

    inner class PagingBoundaryCallback : PagedList.BoundaryCallback<NewsItem>() {
        override fun onZeroItemsLoaded() {
            launch { fetchNewsPage(0) }
        }

        override fun onItemAtEndLoaded(itemAtEnd: NewsItem) {
            // The start index is the number of items already loaded: with 24 loaded, the fetch
            // asks for 12 items starting at index 24.
            launch { fetchNewsPage(pagedList.value?.loadedCount ?: 0) }
        }
    }

    suspend fun fetchNewsPage(pageToFetch: Int) {
        val forApp = loadPerApp
        val appIdx = appId
        val senderIdx = senderId
        val senderNameIdx = senderName
        val senderAvatarIdx = senderAvatar
        newsRepository.fetchFeed(
            perApp = forApp,
            appId = appIdx,
            senderId = senderIdx,
            senderName = senderNameIdx,
            senderAvatar = senderAvatarIdx,
            fetchSize = FEED_FETCH_SIZE,
            startIndex = pageToFetch
        )
    }

    /**
     * Restarts the fetch at index 0. loadingState turns true at once and goes back to false only
     * after the fetch returns.
     */
    fun refresh() {
        loadingState.value = true
        launch {
            fetchNewsPage(0)
            loadingState.value = false
        }
    }
}
