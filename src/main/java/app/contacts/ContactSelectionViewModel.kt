/*
 * Keeps a contact selection, seeded from a fresh mutable copy of initialContacts, and a paged
 * LiveData over that same list, so selection edits and the pages share one source.
 */
package app.contacts

import androidx.lifecycle.ViewModel
import app.content.Contact
import app.feed.ChatRepository
import app.ui.state.ObservableContactList

class ContactSelectionViewModel(
        initialContacts: List<Contact>,
        selectedContactsFactory: ContactPagedListFactory,
        channelsRepository : ChatRepository
) : ViewModel() {

    val selectedContacts = ObservableContactList(initialContacts.toMutableList())
    val selectedContactsLiveData = selectedContactsFactory.createPagedList(selectedContacts)
}
