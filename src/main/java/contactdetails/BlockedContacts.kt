package contactdetails

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel

/** The contact screen's block check: the shown contact's own flag (Contact.isBlocked). */
class BlockedContacts(private val viewModel: ContactDetailsViewModel) {
    fun isBlocked(contactId: String) = viewModel.contact.value?.let { it.id == contactId && it.isBlocked } == true
}
