/*
 * Fetches the user's own contact and the full contact list from the API and passes them to
 * ContactRepository for storage, each as an Rx stream.
 */
package app.feed

import app.db.migration.SharedPrefsStorage
import app.persistence.dao.SyncMarkerDao
import app.sync.AttachmentUploadManager
import app.timeline.ContactRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlinx.coroutines.rx2.rxSingle

class ContactSyncRepository(
    private val coyoApiInterface: CoyoApiInterface,
    private val storage: SharedPrefsStorage,
    private val fileTransferManager: AttachmentUploadManager,
    private val syncMarkerDao: SyncMarkerDao,
    private val contactRepository: ContactRepository,
) {
    // SubscriptionToggle's name for the client (follow/unfollow requests).
    val api get() = coyoApiInterface

    /**
     * A null body fails the stream with IllegalStateException; the saved result is mapped to Unit.
     */
    fun observeMyContact() = coyoApiInterface.myContact()
        .map { response -> checkNotNull(response.body()) }
        .flatMap { contact -> contactRepository.saveMyContact(contact) }
        .map { }

    /** The live socket's user updated/deleted event: all contacts (inactive ones included) fetched again and stored. */
    fun refreshContacts() = rxSingle {
        var page = 0
        do {
            // page++ runs before the save, so page == 1 is true only for the first batch of 100.
            // The loop stops after the batch marked last.
            val contacts = checkNotNull(coyoApiInterface.getContacts(page++, 100, "updatedId,ASC", true, null, null).body())
            contactRepository.saveContacts(contacts.content, false, page == 1)
        } while (!contacts.last)
    }

}
