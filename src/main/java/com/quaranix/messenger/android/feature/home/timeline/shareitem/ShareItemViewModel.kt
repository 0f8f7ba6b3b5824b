/*
 * Backs the share-post screen on top of SelectTargetViewModel, whose target list, selected list
 * and query it reuses. The post id and type come from the saved-state arguments, and internal
 * getters expose them and the API holder within the module. Init refreshes the labels on an IO
 * dispatcher. Query changes and picked suggestions launch shareItemSearch with a page index. The
 * outcome of a share lands in shareResult through handleShareResult.
 */
package com.quaranix.messenger.android.feature.home.timeline.shareitem

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.LoadingEvent
import app.api.TranslationsRepository
import app.core.FileHelper
import app.core.TrackingMarker
import dagger.hilt.android.lifecycle.HiltViewModel
import app.feed.ApiHolder
import app.feed.ContactSearchRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sharetarget.SelectTargetViewModel
import shareItem.shareItemLabelsUpdate
import shareItem.shareItemSearch
import shareItem.ShareItemUiModel
import app.db.migration.SharedPrefsStorage
import app.sync.UploadManager
import app.timeline.ContactRepository
import app.timeline.FileUploadRepository

@HiltViewModel
class ShareItemViewModel @Inject constructor(
    private val coroutineCtx: CoroutineContext,
    internal val userRepository: SharedPrefsStorage,
    val recipientRepository: ContactSearchRepository,
    private val shareItemRepository: ApiHolder,
    contactRepository: ContactRepository,
    savedStateHandle: SavedStateHandle,
    attachmentDaoWrapper: FileUploadRepository,
    uniqizer: TrackingMarker,
    fileUploader: UploadManager,
    internal val translationsRepository: TranslationsRepository,
    fileHelper: FileHelper
) : SelectTargetViewModel(
    userRepository,
    contactRepository,
    coroutineCtx,
    attachmentDaoWrapper,
    uniqizer,
    fileUploader,
    translationsRepository,
    fileHelper
),
    CoroutineScope {
    /**
     * A missing argument becomes an empty string, so itemId and itemType are never null.
     */
    private val shareablePostId = savedStateHandle.get<String>("shareable_post_id") ?: ""
    private val shareablePostType = savedStateHandle.get<String>("shareable_post_type") ?: ""
    /**
     * Starts as ten empty strings; uiStateFlow3 is the read-only view of this same flow.
     */
    internal val shareItemUiState = MutableStateFlow(
        ShareItemUiModel("", "", "", "", "",  "", "", "", "", "")
    )
    val uiStateFlow3: StateFlow<ShareItemUiModel> = shareItemUiState
    /**
     * Begins with an empty-text event, so searchStateFlow holds a value before any search runs.
     */
    private val searchState = MutableStateFlow(LoadingEvent ("", null))
    val searchStateFlow: StateFlow<LoadingEvent<String>?> = searchState
    val searchField: MutableState<String> = mutableStateOf("")
    private val viewModelJob = Job()

    /** What ShareItemShare sends: the typed message with the post, through the share API; its answer. */
    val messageText = mutableStateOf("")
    /** The recipients checked on the recipients screen. */
    val shareTargets get() = targetListView.filter { it.checked }
    internal val itemId get() = shareablePostId
    internal val itemType get() = shareablePostType
    internal val shareRepository get() = shareItemRepository
    /**
     * Null until the first result arrives; each later call to handleShareResult replaces the
     * previous one.
     */
    val shareResult = MutableStateFlow<app.api.Resource<Boolean>?>(null)
    fun handleShareResult(result: app.api.Resource<Boolean>) {
        shareResult.value = result
    }
    /**
     * This is the injected context plus viewModelJob, so cancelling that Job cancels coroutines
     * launched on this scope, separately from viewModelScope.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + viewModelJob

    init {
        viewModelScope.launch(Dispatchers.IO) {
           shareItemLabelsUpdate()
        }
    }

    override fun onQueryChanged(searchTerm: String) {
        // next page index for 20 results per page
        val prevUsersCount = ceil(selectedListView.size / 20.toDouble()).toInt()
        viewModelScope.launch {
            shareItemSearch(searchTerm, prevUsersCount, false)
        }
    }

    override fun onItemSelected(term: String) {
        // A picked suggestion becomes the query, and the search restarts at page 0.
        query.value = term
        viewModelScope.launch {
            shareItemSearch(term, 0, true)
        }
    }


}
