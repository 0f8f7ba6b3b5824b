/*
 * Merges one page of contacts into the view model's selectedListView and refreshes the search
 * placeholder with the total count. With shouldRefresh the list is cleared first, so the whole
 * page is added; otherwise contacts whose id is already listed are skipped.
 */
package app.ui.bindings

import app.api.TranslationsRepositoryImpl
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import app.content.Sender
import kotlinx.coroutines.flow.update
import sharetarget.SenderItem

suspend fun updateContactList(
    shouldRefresh: Boolean,
    viewModel: CreatePollOrKudosViewModel,
    collectedValue: Pair<List<Sender>, Int>
) {
    val (contacts, totalCount) = collectedValue

    if (shouldRefresh) {
        viewModel.selectedListView.clear()
    }

    // Ids are taken before adding, so a contact repeated within one page is added twice.
    val selectedIds = viewModel.selectedListView.map { it.sender.id }.toSet()
    // Example: listed ids {1, 2}, page ids 2 and 3, and a checked target item with id 3; only 3 is
    // added, with checked true.
    val existingIds = viewModel.targetListView.filter { it.checked }.map { it.sender.id }.toSet()

    val newSenders = contacts
        .filter { it.id !in selectedIds }
        .map {
            SenderItem(it.id in existingIds, false,  it)
        }

    viewModel.selectedListView.addAll(newSenders)

    // The cast to TranslationsRepositoryImpl throws ClassCastException for any other repository
    // implementation.
    viewModel.uiState.update { it.copy(searchPlaceHolder = (viewModel.translationsRepository as TranslationsRepositoryImpl).getString(
        R.string.timeline_share_select_target_search_placeholder,
        totalCount
    )) }
}
