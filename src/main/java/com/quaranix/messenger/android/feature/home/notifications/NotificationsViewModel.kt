/*
 * Backs the notifications list: stored notifications come page by page from the notification DAO,
 * each wrapped in a NotificationUIListItem together with the contact repository. A boundary
 * callback asks the repository or TrimNotificationsContinuation for more when the list is empty or
 * its end is reached. Coroutines from the callback run on the injected context plus a resettable
 * job, while openNews uses viewModelScope instead. Besides the list, it holds LiveData for
 * notifications, the unread count and loading flags, and localized strings for titles and errors.
 */
package com.quaranix.messenger.android.feature.home.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.api.InvalidationTracker
import app.api.NotificationRepository
import app.api.TranslationsRepository
import app.api.TranslationsRepositoryImpl
import app.content.actions.BaseViewModel
import app.core.EventLiveData
import app.content.Notification2
import app.content.News
import app.db.migration.SharedPrefsStorage
import app.feed.ArticleRepository
import app.timeline.ContactRepository
import app.notifications.NotificationUIListItem
import app.notifications.TrimNotificationsContinuation
import com.quaranix.geiger.engage.android.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationsViewModel(
    val notificationRepository: NotificationRepository,
    val sharedPrefsStorage: SharedPrefsStorage,
    private val contactRepository: ContactRepository,
    private val coroutineCtx: CoroutineContext,
    val invalidationTracker: InvalidationTracker,
    val newsRepository: ArticleRepository,
    private val translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository), CoroutineScope {

    private var scopeJob = Job()

    /**
     * Cancels callback-launched work and swaps in a new job so later launches through
     * coroutineContext still run; openNews coroutines are tied to viewModelScope, not this job.
     */
    override fun onCleared() {
        scopeJob.cancel()
        scopeJob = Job()
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + scopeJob

    val notificationsLiveData = MutableLiveData<Notification2>()
    /**
     * Read-only view of notificationsLiveData; only the mutable field is written, and the unread
     * count pair below follows the same pattern.
     */
    val notifications: LiveData<Notification2> = notificationsLiveData

    val unreadCountLiveData = MutableLiveData<Int>()
    val unreadCount: LiveData<Int> = unreadCountLiveData

    val pagingHelper = EventLiveData<Boolean>()

    val loadingState = MutableLiveData<Boolean>(false)

    /** Loading flag of the mark-all-as-read request (ReadAllToastContinuation). */
    val readAllLoading = MutableLiveData<Boolean>(false)

    val pagedList: LiveData<PagedList<NotificationUIListItem>>

    init {
        // With page size 10 and prefetch distance 2, the next page is loaded once the list is read
        // within two items of its loaded end, for example at item 8 of the first 10.
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(10)
            .setPrefetchDistance(2)
            .setPageSize(10)
            .build()
        // newest notifications first
        val dataSourceFactory = notificationRepository.notificationDao.getNotifications()
            .map<NotificationUIListItem> { NotificationUIListItem(it, contactRepository) }

        pagedList = LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(PagingBoundaryCallback())
            .build()
    }

    inner class PagingBoundaryCallback : PagedList.BoundaryCallback<NotificationUIListItem>() {
        override fun onZeroItemsLoaded() {
            // Runs when the stored query returns no rows, asking the repository to load from 0
            // with an empty completion lambda.
            launch { notificationRepository.loadNotifications(0, false) {} }
        }
        override fun onItemAtEndLoaded(itemAtEnd: NotificationUIListItem) {
            // The next page follows from the number of stored notifications; an item of another
            // type at the end triggers no fetch.
            if (itemAtEnd is NotificationUIListItem) launch { TrimNotificationsContinuation(this@NotificationsViewModel)() }
        }
    }

    /**
     * The injected repository must be a TranslationsRepositoryImpl; any other implementation makes
     * construction fail with a ClassCastException.
     */
    val tabTitle: String =
        (translationsRepository as TranslationsRepositoryImpl).getString(R.string.tab_notifications_title)

    val noPermissionMessage: LiveData<String> =
        getLiveString(R.string.shared_no_permission_subtitle)

    val errorMessage: LiveData<String> =
        getLiveString(R.string.shared_something_went_wrong)

    val fallbackErrorMessage: LiveData<String> = getLiveString(R.string.shared_unknown_error)

    /**
     * Looks the URL up locally first and only fetches it when nothing is stored. onNavigate
     * receives whichever copy is found, and onError gets the URL when the fetch also returns null.
     */
    fun openNews(
        onNavigate: (News) -> Unit,
        newsUrl: String,
        onError: (String) -> Unit,
    ) {
        viewModelScope.launch {
            val news = newsRepository.getById(newsUrl)
            if (news != null) {
                onNavigate(news)
            } else {
                newsRepository.fetchById(newsUrl)?.let { fetchedNews ->
                    onNavigate(fetchedNews)
                } ?: onError(newsUrl)
            }
        }
    }
}
