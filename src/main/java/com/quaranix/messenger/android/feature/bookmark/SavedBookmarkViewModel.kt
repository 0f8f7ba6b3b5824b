package com.quaranix.messenger.android.feature.bookmark

import androidx.lifecycle.o0_2
import androidx.lifecycle.t0_2

import app.api.TranslationsRepository
import app.bookmark.PagingBoundaryCallback
import app.content.actions.BaseViewModel
import app.core.AnalyticsTracker
import app.feed.SavedBookmarkRepository
import app.sync.ItemMapper
import app.timeline.ContactRepository

import client.connect.l_2

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher

import kotlin.coroutines.CoroutineContext

import l1.v0_2

import o.b_2

import app.sync.MappingLambda

import app.data.k7_2
import app.data.n0_2
import app.data.q4_2
import app.data.v1_2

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
    private val contactRepository: ContactRepository,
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

    private val bookmarkIDMap = t0_2<Long?>(null)
    private val bookmarksAdapterLoadingState = t0_2<Boolean>(false)
    private val isInitialDataLoading = t0_2<Boolean>(true)

    /**
     * Only ever allocated here; nothing in this class adds to it.
     */
    private val data = ArrayList<Any>()
    val bookmarkList: o0_2<*>

    init {

        // Page size 20, initial load hint 20, prefetch distance 2
        val configBuilder = q4_2()
        configBuilder.c = 20
        configBuilder.b(20)
        configBuilder.b = 2
        val config = configBuilder.a()

        // Only rows with wasDeleted = 0 are paged, so bookmarks marked as deleted never reach the
        // list.
        val dataSourceFactory = n0_2(
            bookmarkRepository.bookmarkDao,
            l_2.T(0, "SELECT * FROM bookmarkItems where wasDeleted = 0"),
            1
        )
            .K(ItemMapper(10))
            .K(MappingLambda(this, 9))

        val fetchDispatcher = b_2.d.asCoroutineDispatcher()

        // The list is built in GlobalScope, so paging work is not tied to viewModelJob and is not
        // cancelled with it.
        bookmarkList = v1_2(
            GlobalScope,
            config,
            PagingBoundaryCallback(this, 0),
            k7_2(fetchDispatcher, v0_2(22, fetchDispatcher, dataSourceFactory)),
            b_2.c.asCoroutineDispatcher(),
            fetchDispatcher
        )

    }

    /**
     * Loads the first bookmarks and ends the initial loading state.
     */
    suspend fun loadInitialBookmarks() {
        // The page key "0" requests the first page of bookmarks.
        val bookmarks = bookmarkRepository.fetchBookmarks("0")
        // An empty first page still ends the initial loading state, and the ID map is set to 0
        // rather than left null so observers can tell that loading has finished with no result.
        if (bookmarks.isEmpty()) {
            isInitialDataLoading.j(false)
            bookmarkIDMap.j(0L)
        } else {
            isInitialDataLoading.j(false)
        }
    }
}
