/*
 * Holds the poll-or-kudos composer's state on top of SelectTargetViewModel. The sender id, feed
 * type and create type come from SavedStateHandle, and Compose state holds the chosen kudos word,
 * message, search query, loading and submit flags and selected items. Creation starts a contact
 * load for an empty term, launches updateUiStrings on the IO dispatcher and, depending on feed
 * type, loads subscribed pages, the recipient or joined communities. Contact paging always goes
 * through loadMoreContacts, which asks loadContacts for (page + 1) × 20 items.
 */
package com.quaranix.messenger.android.feature.home.kudos

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.UploadState
import app.timeline.FileUploadRepository
import app.timeline.ContactRepository
import app.errors.ErrorStateViewModel
import app.news.FeedType
import app.feed.PageRepository
import app.feed.ContactSearchRepository
import app.feed.TimelineService
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui.bindings.CreatePollOrKudosUiModel
import com.quaranix.messenger.android.io.model.send.SendMessageRequest.Attachment as Attachment2
import app.ui.bindings.loadContacts
import app.ui.bindings.updateUiStrings
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import app.api.CommunityRepository
import app.api.TranslationsRepository
import app.db.migration.SharedPrefsStorage
import timeline.TimelineCreateType
import app.sync.UploadManager
import app.core.FileHelper
import app.core.AnalyticsTracker
import app.core.TrackingMarker
import sharetarget.SelectTargetViewModel

class CreatePollOrKudosViewModel(
  savedStateHandle: SavedStateHandle,
  val recipientRepository: ContactSearchRepository,
  contactRepository: ContactRepository,
  val viewModelErrorHandler: ErrorStateViewModel,
  private val sharedPrefsStorage: SharedPrefsStorage,
  private val coroutineCtx: CoroutineContext,
  attachmentDaoWrapper: FileUploadRepository,
  uniqizer: TrackingMarker,
  fileUploader: UploadManager,
  val translationsRepository: TranslationsRepository,
  fileHelper: FileHelper,
  val pageRepository: PageRepository,
  val communityRepository: CommunityRepository,
  val timelineInteractor: TimelineService,
  private val mixpanelManager: AnalyticsTracker
) : SelectTargetViewModel(
  sharedPrefsStorage,
  contactRepository,
  coroutineCtx,
  attachmentDaoWrapper,
  uniqizer,
  fileUploader,
  translationsRepository,
  fileHelper
), CoroutineScope {

  /**
   * Empty when the caller passed no senderId, and init then skips the recipient load.
   */
  val senderId: String = savedStateHandle["senderId"] ?: ""
  val feedType: FeedType = savedStateHandle["feedType"] ?: FeedType.PERSONAL_TIMELINE
  val timelineCreateType: TimelineCreateType =
    savedStateHandle["timelineCreateType"] ?: TimelineCreateType.KUDOS
  /**
   * The first word, celebrate, is the initial selection.
   */
  private val kudosWords = listOf("celebrate", "appreciate", "recognize")
  private val _selectedWord =
    mutableStateOf(kudosWords.first())
  val selectedWordView = _selectedWord
  /** The kudos or poll text as typed (TextChangeHandler kind 0). */
  val messageText = mutableStateOf("")
  private val _searchQuery = mutableStateOf("")
  val searchQueryView = _searchQuery


  private val _loadingFlag = mutableStateOf(false)
  val loadingFlagView = _loadingFlag
  private val _submittingFlag = mutableStateOf(false)
  val submittingFlagView = _submittingFlag

  /**
   * Every label starts as an empty string; init launches updateUiStrings with this view model on
   * the IO dispatcher.
   */
  private val _uiState =
    MutableStateFlow(
        CreatePollOrKudosUiModel(
        titlePoll = "", pollTextHint = "", titleKudos = "",
        post = "", messageOnlyMemberCanSeeKudos = "", messageAllUserCanSeeKudos = "",
        titleSendKudosTo = "", kudosMessageHint = "", titleWriteMessage = "",
        titleSelectKudosType = "", textAddColleagues = "", kudosTypeCelebrate = "",
        kudosTypeAppreciate = "", kudosTypeRecognize = ""
      )
    )
  val uiStateFlow = _uiState

  /**
   * Starts with two empty-string entries, not as an empty list.
   */
  @JvmField val selectedItems = mutableStateListOf("", "")
  val selectedItemsView = selectedItems


  /**
   * Parent job of this CoroutineScope; init launches its work on viewModelScope instead, so it is
   * not tied to this job.
   */
  private val jobDispatcher = Job()

  override val coroutineContext: CoroutineContext
    get() = coroutineCtx + jobDispatcher

  /** The term the contact pages are loaded for; the loaded contacts are the picker's list. */
  val currentSearchTerm = MutableStateFlow("")

  init {

    // Loads the first page (page 0, so 20 items) for the empty term with isSearchListOfSelected
    // set to true.
    onItemSelected("")

    viewModelScope.launch(Dispatchers.IO) { updateUiStrings(this@CreatePollOrKudosViewModel) }
    // Extra loading depends on the feed type the post is created from.
    when (feedType.ordinal) {
      1 -> viewModelScope.launch { pageRepository.loadSubscribedPages() }
      2 -> if (senderId.isNotEmpty()) {
        viewModelScope.launch(Dispatchers.IO) { recipientRepository.loadRecipient(senderId) }
      }
      3 -> viewModelScope.launch { communityRepository.loadCommunities(0, CommunityLocalType.JOINED) }
    }
  }

  /** The signed-in user, who sends the poll or kudos (KudosSubmitter, PollSubmitter). */
  fun getUserId() = sharedPrefsStorage.currentUserId()

  /**
   * The no-permission subtitle the activity shows as a toast when openSender fails.
   */
  val errorEvents = getLiveString(R.string.shared_no_permission_subtitle)

  val contacts get() = selectedListView

  /** The contacts up to the page (20 a page) for a term; a new term starts the list again. */
  suspend fun loadMoreContacts(term: String, page: Int, isSearchListOfSelected: Boolean) =
    loadContacts(this, term, (page + 1) * 20, isSearchListOfSelected)

  override fun onQueryChanged(searchTerm: String) {
    // Derives the page from contacts already loaded: 25 contacts give ceil(25 / 20) = 2, so (2 +
    // 1) × 20 = 60 are requested; 0 contacts give page 0 and 20 items.
    val page = ceil(contacts.size.toDouble() / 20).toInt()
    viewModelScope.launch {
      loadMoreContacts(
          searchTerm,
          page,
          isSearchListOfSelected = false
      )
    }
  }

  /**
   * Stores the term, then reloads from page 0 so the list starts again for it.
   */
  override fun onItemSelected(term: String) {
    currentSearchTerm.value = term
    viewModelScope.launch {
      loadMoreContacts(
          term,
          0,
          isSearchListOfSelected = true
      )
    }
  }

  /**
   * Only UPLOADED attachments are turned into send attachments; a null server id, content type or
   * filename becomes an empty string, and a null list gives an empty list.
   */
  fun uploadedAttachments() = attachmentsLiveData.value?.filter { it.uploadState == UploadState.UPLOADED }?.map {
      Attachment2(it.serverUid ?: "", contentType = it.contentType ?: "", name = it.filename ?: "")
    } ?: emptyList()

}
