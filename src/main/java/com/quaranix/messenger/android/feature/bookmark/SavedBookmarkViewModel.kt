package com.quaranix.messenger.android.feature.bookmark

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.api.TranslationsRepository
import app.bookmark.LoadBookmarksCoroutine
import app.bookmark.PagingBoundaryCallback
import app.ui.state.ListItem
import kotlinx.coroutines.launch
import app.content.actions.BaseViewModel
import app.core.AnalyticsTracker
import app.feed.SavedBookmarkRepository
import unnamed.SwitchedFunction
import app.timeline.ContactRepository

import androidx.room.RoomSQLiteQuery

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

import app.sync.MappingLambda

import app.data.DatabaseSession
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem

/**
 * @param bookmarkRepository bookmarks repository
 * @param translationsRepository translations repository
 * @param contactRepository contact repository
 * @param mixpanelManager mixpanel manager
 * @param coroutineCtx coroutine context
 */
class SavedBookmarkViewModel(
    val bookmarkRepository: SavedBookmarkRepository,
    translationsRepository: TranslationsRepository,
    val contactRepository: ContactRepository,
    private val mixpanelManager: AnalyticsTracker,
    private val coroutineCtx: CoroutineContext,
) : BaseViewModel(translationsRepository = translationsRepository), CoroutineScope {

    /**
     * The getter is re-evaluated on every access, so coroutines always get the injected context
     * combined with this view model's own job, and cancelling that job cancels everything launched
     * here.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + viewModelJob

    private val viewModelJob = Job()

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    val bookmarkCount = MutableLiveData<Long?>(null)
    val isLoading = MutableLiveData<Boolean>(false)
    val isEmptyState = MutableLiveData<Boolean>(true)

    /**
     * The bookmarks saved in this session; the bookmark jobs add and remove them.
     */
    val bookmarkItems = ArrayList<SavedBookMarkItem>()
    val bookmarkList: LiveData<*>

    /** The paged rows under the screen's name. */
    @Suppress("UNCHECKED_CAST")
    val bookmarks get() = bookmarkList as LiveData<PagedList<ListItem>>

    /** The screen's analytics (its screen view). */
    val screenTracker get() = mixpanelManager

    /** A message the screen shows as a toast; nothing in the first commit posts one. */
    val errorMessage = MutableLiveData<String?>()

    /**
     * A fresh load (the first commit's refresh, CallbackDispatcher kind 12): the empty and loading flags are reset,
     * then the stored bookmarks are cleared and the first page is fetched (LoadBookmarksCoroutine).
     */
    fun loadBookmarks() {
        isEmptyState.value = true
        isLoading.value = false
        launch { LoadBookmarksCoroutine(this@SavedBookmarkViewModel)() }
    }

    init {

        // Page size 20, initial load hint 20, prefetch distance 2
        val configBuilder = PagedList.Config.Builder()
        configBuilder.setPageSize(20)
        configBuilder.setInitialLoadSizeHint(20)
        configBuilder.setPrefetchDistance(2)
        val config = configBuilder.build()

        // Only rows with wasDeleted = 0 are paged, so bookmarks marked as deleted never reach the
        // list.
        val dataSourceFactory = DatabaseSession(
            bookmarkRepository.bookmarkDao,
            RoomSQLiteQuery.acquire("SELECT * FROM bookmarkItems where wasDeleted = 0", 0),
            0, bookmarkRepository.bookmarkDao.database, arrayOf("bookmarkItems")
        )
            .map(MappingLambda(10) as (Any) -> Any)
            .map(SwitchedFunction(this, 9) as (Any) -> Any)

        // The list is built in GlobalScope (the builder's default), so paging work is not tied to
        // viewModelJob and is not cancelled with it; pages load on the IO executor.
        bookmarkList = LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(PagingBoundaryCallback(this, 0))
            .build()

    }

    /**
     * Loads the first bookmarks and ends the initial loading state.
     */
    suspend fun updateEmptyState() {
        // The page key "0" requests the first page of bookmarks.
        val bookmarks = bookmarkRepository.loadSavedBookmarks("0")
        // An empty first page still ends the initial loading state, and the count is set to 0
        // rather than left null so observers can tell that loading has finished with no result.
        if (bookmarks.isEmpty()) {
            isEmptyState.postValue(false)
            bookmarkCount.postValue(0L)
        } else {
            isEmptyState.postValue(false)
        }
    }
}
