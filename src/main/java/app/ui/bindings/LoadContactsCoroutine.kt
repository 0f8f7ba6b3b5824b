package app.ui.bindings

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun loadContacts(
    viewModel: CreatePollOrKudosViewModel,
    filter: String,
    limit: Int,
    shouldResetSelection: Boolean
) {
    // The repository pages by 20 (ContactSearchRepository): the limit's last page, the earlier pages' contacts are listed.
    // A newer emission cancels any unfinished list update for the previous one.
    viewModel.recipientRepository.searchContacts(filter, limit / 20 - 1)
        .collectLatest { (contacts, totalCount) ->
            updateContactList(shouldResetSelection, viewModel, Pair(contacts.map { it.toContactItem() }, totalCount))
        }
}
