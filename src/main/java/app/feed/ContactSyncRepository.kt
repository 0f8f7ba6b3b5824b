package app.feed

import app.db.migration.SharedPrefsStorage
import app.persistence.dao.SyncMarkerDao
import app.sync.AttachmentUploadManager
import app.timeline.ContactRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface

class ContactSyncRepository(
    private val coyoApiInterface: CoyoApiInterface,
    private val storage: SharedPrefsStorage,
    private val fileTransferManager: AttachmentUploadManager,
    private val syncMarkerDao: SyncMarkerDao,
    private val contactRepository: ContactRepository,
) {


    /**
     * A null body fails checkNotNull, erroring the stream before anything is saved; the final map
     * drops the saved value so callers see only completion.
     */
    fun observeMyContact() = coyoApiInterface.myContact()
        .map { response -> checkNotNull(response.body()) }
        .flatMap { contact -> contactRepository.saveMyContact(contact) }
        .map { }


}
