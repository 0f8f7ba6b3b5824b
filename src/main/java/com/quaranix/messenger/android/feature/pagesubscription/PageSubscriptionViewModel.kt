/*
 * Backs a list of pages of one local type, read from saved state, as paged LiveData built from the
 * database with a boundary callback for loading more. refresh clears the locally stored pages off
 * the main thread.
 */
package com.quaranix.messenger.android.feature.pagesubscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import androidx.paging.LivePagedListBuilder
import app.content.actions.BaseViewModel
import app.bookmark.PagingBoundaryCallback
import app.pages.model.ClearLocalPagesCoroutine
import app.pages.model.PageItem
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType
import app.persistence.dao.PageDao
import app.feed.PageRepository
import javax.inject.Inject
import app.api.TranslationsRepository

class PageSubscriptionViewModel
@Inject constructor(
    val pageRepository: PageRepository,
    val pageDao: PageDao,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(translationsRepository) {

    val pageLocalType: PageLocalType

    init {
        // A missing key means ALL, while a string that matches no PageLocalType constant makes
        // valueOf throw IllegalArgumentException.
        pageLocalType =
            PageLocalType.valueOf(savedStateHandle.get<String>("pageLocalType") ?: "ALL")
    }

    // Pages hold 12 items each. This initializer reads pageLocalType, so the init block above must
    // stay before it.
    val pagedList = LivePagedListBuilder(
        // rows as the list's boundary callback and adapter take them
        pageDao.getAll(pageLocalType).map { PageItem(it as Page) as Any },
        12
    ).setBoundaryCallback(
        PagingBoundaryCallback(this, 6)
    ).build()

    val networkState = MutableLiveData<Boolean>()

    /** Fetches the list anew (its tab shown again, or pulled): a page followed meanwhile joins "My pages". */
    fun refresh() = viewModelScope.launch(Dispatchers.IO) { clearLocalPages() }

    // refresh calls this on Dispatchers.IO inside viewModelScope, so the work is cancelled when
    // the view model is cleared.
    suspend fun clearLocalPages() = ClearLocalPagesCoroutine(this).execute()

}
