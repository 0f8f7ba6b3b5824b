/*
 * Keeps the state of a screen that picks share targets: a query flow, Compose-observable target
 * and selected lists, and a UI model of translated labels. Construction first deletes the current
 * user's contact row, then loads the labels on the IO dispatcher. toggleSelection is the shared
 * edit path. It flips an entry's checked flag in the target list, mirrors that flag into the
 * selected list when the entry is there, and reassigns the target-list flow. Subclasses supply
 * query handling and item selection.
 */
package sharetarget

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.api.TranslationsRepository
import app.core.FileHelper
import app.core.TrackingMarker
import app.db.migration.SharedPrefsStorage
import app.home.AttachmentViewModelBase
import app.sync.UploadManager
import app.timeline.ContactRepository
import app.timeline.FileUploadRepository
import com.quaranix.geiger.engage.android.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger

abstract class SelectTargetViewModel(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val contactRepository: ContactRepository,
    coroutineCtx: CoroutineContext,
    attachmentDaoWrapper: FileUploadRepository,
    uniqizer: TrackingMarker,
    fileUploader: UploadManager,
    translationsRepository: TranslationsRepository,
    fileHelper: FileHelper
) : AttachmentViewModelBase(
    uniqizer, fileUploader, attachmentDaoWrapper, coroutineCtx, translationsRepository, fileHelper
) {

    private val queryFlow = MutableStateFlow("")
    /**
     * Subclasses decide how a new query reaches queryFlow; the base class itself never writes it.
     */
    abstract fun onQueryChanged(newQuery: String)
    val query = queryFlow

    /**
     * A Compose snapshot list, so replacing an element in place in toggleSelection is seen by
     * composables that read targetListView.
     */
    private val targetList = mutableStateListOf<SenderItem>()
    val targetListView = targetList
    /**
     * Wraps the same list instance that targetListView exposes, not a copy of it.
     */
    private val targetListFlow = MutableStateFlow(targetListView)
    val targetListState = targetListFlow

    private val selectedList = mutableStateListOf<SenderItem>()
    abstract fun onItemSelected(itemId: String)
    val selectedListView = selectedList

    /**
     * Starts with empty strings until the init coroutine loads the translated labels.
     */
    private val uiStateFlow = MutableStateFlow(SelectTargetUiModel("", ""))
    val uiState = uiStateFlow

    init {
        val job = Job()
        // Runs synchronously during construction, before the label coroutine starts, so the
        // current user's contact row is deleted before any subclass code runs.
        val currentUser = contactRepository.sharedPrefsStorage.currentUserId()
        contactRepository.contactDao.deleteById(currentUser)
        // Translation lookups run on the IO dispatcher and are cancelled with viewModelScope when
        // the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            uiState.update {
                SelectTargetUiModel(
                    title = translationsRepository.getString(R.string.timeline_share_label),
                    searchPlaceHolder = translationsRepository.getString(R.string.timeline_share_select_target_search_placeholder, 0)
                )
            }
        }

    }

    /**
     * Matches entries by sender id. For example, an item with checked = true found at index 3 is
     * replaced by a copy with checked = false and comitted = false. An id that is not in the list
     * is appended with checked = true. In the existing-entry branch, the new flag negates the
     * passed item's checked value, not the stored entry's.
     */
    fun toggleSelection(item: SenderItem) {
        val currentSelection = selectedList
        val currentTargets = targetList
        try {
            val itemIndex = currentTargets.indexOfFirst { it.sender.id == item.sender.id }
            if (itemIndex >= 0) {
                val currentSenderItem = currentTargets[itemIndex]
                currentTargets[itemIndex] = currentSenderItem.copy(checked = !item.checked, comitted = false)
            } else {
                val newItem = item.copy(checked = true, comitted = false)
                currentTargets.add(newItem)
            }

            // Mirror the toggled state into the selected list when the item is there
            val itemIndex1 = currentSelection.indexOfFirst { it.sender.id == item.sender.id }
            // Only updates entries already present; this method never adds to or removes from
            // selectedList.
            if (itemIndex1 >= 0) {
                val newItem = currentSelection[itemIndex1]
                currentSelection[itemIndex1] = newItem.copy(checked = !item.checked)
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, and targetListFlow is still reassigned below.
            Logger.error(e)
        }

        targetListFlow.value = currentTargets

    }

}
