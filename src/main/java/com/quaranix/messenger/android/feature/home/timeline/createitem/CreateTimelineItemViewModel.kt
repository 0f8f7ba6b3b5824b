/*
 * Holds the state behind the post-composing screen: sender details read from the saved state, the
 * post's state as an event LiveData that starts in EDITING, and a link-preview list of which only
 * the first entry is exposed. File upload work is done by AttachmentViewModelBase, which the
 * screen reaches through the alias members below. attemptCreateTimelineItem marks the state
 * IN_PROGRESS and starts SubmitPostCoroutine in a coroutine.
 */
package com.quaranix.messenger.android.feature.home.timeline.createitem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import app.timeline.FileUploadRepository
import app.errors.ErrorStateViewModel
import app.feed.LinkPreviewFetcher
import app.feed.TimelineService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.sync.UploadManager
import timeline.CreateItemState
import app.api.TranslationsRepository
import app.core.AnalyticsTracker
import app.core.EventLiveData
import app.core.FileHelper
import app.core.TrackingMarker
import app.home.AttachmentViewModelBase
import createitem.SubmitPostCoroutine

/**
 * launch is called unqualified in a member here, so this class is a CoroutineScope through its
 * base; coroutineCtx is passed to that base.
 */
class CreateTimelineItemViewModel(
    val timelineInteractor: TimelineService,
    val viewModelErrorHandler: ErrorStateViewModel,
    coroutineCtx: CoroutineContext,
    fileUploader: UploadManager,
    attachmentDaoWrapper: FileUploadRepository,
    uniqizer: TrackingMarker,
    private val linkPreviewInteractor: LinkPreviewFetcher,
    val mixpanelManager: AnalyticsTracker,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
    fileHelper: FileHelper
) : AttachmentViewModelBase(
    uniqizer, fileUploader, attachmentDaoWrapper, coroutineCtx, translationsRepository, fileHelper
) {

    var createTask: Job? = null

    val itemState = EventLiveData<CreateItemState>().apply {
        setValue(CreateItemState.EDITING)
    }
    /**
     * A missing key gives "". An empty timelineType is not "personal", so the toolbar then shows
     * senderName, which may also be "".
     */
    val senderId: String = savedStateHandle.get<String>("senderId") ?: ""
    val senderName: String = savedStateHandle.get<String>("senderName") ?: ""
    val timelineType: String = savedStateHandle.get<String>("timelineType") ?: ""

    val mutableLinkPreviewList: MutableLiveData<List<LinkPreviewResponse?>> =
        MutableLiveData<List<LinkPreviewResponse?>>().apply {
            setValue(emptyList())
        }

    val linkPreviewLiveData =
        mutableLinkPreviewList.map { linkPreviewResultList: List<LinkPreviewResponse?>? ->
            if (!linkPreviewResultList.isNullOrEmpty()) {
                linkPreviewResultList[0]
            } else {
                null
            }
        }
    /**
     * Entries are only ever added here. As a LinkedHashSet it ignores duplicates and keeps
     * insertion order.
     */
    private val cancelledLinkPreviews: LinkedHashSet<LinkPreviewResponse> = linkedSetOf()

    val inputCreateTitleError =
        getLiveString(R.string.timeline_create_item_failed)

    val inputEditTextHint = getLiveString(R.string.timeline_share_something)

    fun removeLinkPreview(linkPreview: LinkPreviewResponse) {
        synchronized(mutableLinkPreviewList) {
            //Add to cancelled list
            cancelledLinkPreviews.add(linkPreview)
            //Remove from active list
            val currentList = mutableLinkPreviewList.value?.toMutableList() ?: mutableListOf()
            // The current list is copied before the change so the list already emitted is not
            // mutated. remove drops the first equal entry, and does nothing if there is none.
            currentList.remove(linkPreview)
            // postValue allows this to be called off the main thread.
            mutableLinkPreviewList.postValue(currentList)
        }
    }

    // The screen's names for the base's upload list and its size error.
    val previewFiles get() = attachmentsMirror
    val uploadError get() = sizeErrorEvent
    /**
     * Every call from the activity passes true.
     */
    fun addFileForUpload(shouldSendOriginal: Boolean, uri: android.net.Uri) = uploadFromUri(shouldSendOriginal, uri)
    fun removeFileForUpload(upload: app.content.FileUpload) = uploadAttachment(upload)

    fun attemptCreateTimelineItem(postText: String, authorId: String) {

        // postValue makes this safe to call from any thread. Once observed, IN_PROGRESS disables
        // Done, and the text watcher keeps it disabled.
        itemState.postValue(CreateItemState.IN_PROGRESS)

        launch {
            SubmitPostCoroutine(this@CreateTimelineItemViewModel, authorId, postText)(this)
        }
    }
}
