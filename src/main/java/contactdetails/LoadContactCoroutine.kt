package contactdetails

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsViewModel

/**
 * Removes the locally stored contact that matches the view model's slug or id, if there is one.
 */
suspend fun loadContactCoroutine(viewModel: ContactDetailsViewModel) {
    val contact = viewModel.contactRepository.contactDao.getContactBySlugOrId(viewModel.slugOrId)

    val contactId = contact?.id

    // When no stored contact matches, nothing is deleted; a contact that chat rows hold (their foreign key) stays,
    // and the server's copy below replaces its fields.
    if (contactId != null) {
        runCatching { viewModel.contactRepository.deleteContact(contactId) }
    }
    // then the server's copy is stored (ContactRepository.fetchContact): the screen observes the stored contact
    viewModel.contactRepository.fetchContact(viewModel.slugOrId)
}
