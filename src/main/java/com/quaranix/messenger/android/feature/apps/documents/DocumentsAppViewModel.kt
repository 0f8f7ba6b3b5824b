/*
 * Holds the state of one documents folder screen, read from the fragment's arguments through
 * SavedStateHandle. The folder to show is a sender and file id pair held in folderIdentifier.
 * folderEntries and pagedDocuments both switch on it, and each builds a fresh
 * DocumentsAppFileSource with its own requestType, so a new identifier swaps both the folder
 * details and its paged items. Coroutines in this scope run on the given context under a
 * SupervisorJob, so one failing child does not cancel its siblings.
 */
package com.quaranix.messenger.android.feature.apps.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import app.api.TranslationsRepository
import app.api.TimelineCommentObserver
import app.content.actions.BaseViewModel
import app.core.EventLiveData
import app.activity.LoadState
import app.documents.DocumentsAppFileIdentifier
import app.documents.DocumentsAppFileSource
import app.documents.FileListItem
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.geiger.engage.android.R
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class DocumentsAppViewModel(
    val documentsRepository: TimelineCommentObserver,
    val coroutineCtx: CoroutineContext,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    /**
     * Defaults when an argument is absent: an empty name, a root folder and the author shown;
     * DocumentsAppActivity passes documentAppRoot false for every folder it opens.
     */
    val folderName = savedStateHandle.get<String>("documentAppFolderName").orEmpty()
    val isRootFolder = savedStateHandle.get<Boolean>("documentAppRoot") ?: true
    val showAuthor = savedStateHandle.get<Boolean>("documentAppShowAuthor") ?: true
    // An app's tab (AppPagerAdapter passes its app id; DocumentsAppActivity's folders none): a folder opens in the documents screen
    val isTimelineMode = savedStateHandle.contains("appId")
    val job: CompletableJob = SupervisorJob()

    val refreshTrigger = EventLiveData<LoadState>()

    /**
     * postValue delivers the first identifier later on the main thread, not during construction; a
     * missing senderId or rootFolderId becomes an empty string.
     */
    private val folderIdentifier = MutableLiveData<DocumentsAppFileIdentifier>().apply {
        postValue(
            DocumentsAppFileIdentifier(
                senderId = savedStateHandle.get<String>("senderId").orEmpty(),
                fileId = savedStateHandle.get<String>("rootFolderId").orEmpty()
            )
        )
    }

    val folderEntries = folderIdentifier.switchMap {
        DocumentsAppFileSource(
            viewModel = this,
            requestType = 0
        ).invoke(it) as LiveData<FileDetails?>
    }

    /**
     * The first load and each later page ask for 10 items, and a prefetch distance of 1 loads the
     * next page once display comes within one item of the loaded end.
     */
    val pagingConfig = PagedList.Config.Builder()
        .setInitialLoadSizeHint(10)
        .setPageSize(10)
        .setPrefetchDistance(1)
        .build()

    /**
     * distinctUntilChanged skips a posted identifier that equals the current one, so the paged
     * list is not rebuilt; folderEntries has no such filter and reloads on every value.
     */
    val pagedDocuments = folderIdentifier.distinctUntilChanged().switchMap {
        DocumentsAppFileSource(
            viewModel = this,
            requestType = 1
        ).invoke(it) as LiveData<PagedList<FileListItem>>
    }

    @JvmField
    val emptyStateText = getLiveString(R.string.files_empty_state_state)
    @JvmField
    val goBackText = getLiveString(R.string.shared_go_back)

    /**
     * Adding job makes every coroutine started in this scope its child, so cancelling job stops
     * them all.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job
}
