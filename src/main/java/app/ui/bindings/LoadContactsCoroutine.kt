package app.ui.bindings

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun loadContacts(
    viewModel: CreatePollOrKudosViewModel,
    filter: String,
    limit: Int,
    shouldResetSelection: Boolean
) {
    // A newer emission cancels any unfinished list update for the previous one.
    viewModel.recipientRepository.searchContacts(filter, limit)
        .collectLatest { (contacts, totalCount) ->
            updateContactList(shouldResetSelection, viewModel, Pair(contacts.map { it.toContactItem() }, totalCount))
        }
}
