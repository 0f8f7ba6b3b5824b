package app.timeline

import androidx.lifecycle.LiveData
import app.content.Contact
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.persistence.dao.ContactDao2
import app.preferences.SharedPreferencesHolder
import app.preferences.SyncMarker
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.network.exceptions.UserDeletedException
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import io.reactivex.Single

/**
 * The colleagues: the contact table, filled from the server's user endpoints and the contact sync.
 */
class ContactRepository(
    val database: CoyoDatabase,
    val sharedPrefsStorage: SharedPrefsStorage,
    private val syncMarkerStorage: SharedPreferencesHolder,
    val apiInterface: CoyoApiInterface,
    val errorHandler: ErrorStateViewModel
) {
    val contactDao: ContactDao2 = database.attachmentDownloadDao()

    /** The stored contact with this id, or null. */
    fun findById(id: String): Contact? = contactDao.findContact(id)

    /** The stored contact with this id as it changes (the signed-in user's, for the home screen). */
    fun observeUser(userId: String) = contactDao.observeContact(userId)

    /**
     * Reads the contact from the server and stores it; null when the server has no such user (or
     * answers without one), in which case the stored copy is left as it is.
     */
    suspend fun fetchContact(idOrSlug: String?): Contact? {
        val response = apiInterface.getContact(idOrSlug ?: return null)
        val contact = response.body()?.takeIf { response.isSuccessful }?.toContact() ?: return null
        contactDao.upsert(contact)
        return contact
    }

    /** The stored contact, else the server's. */
    suspend fun getContact(id: String): Contact? = findById(id) ?: fetchContact(id)

    /** The contact behind the id or slug when the server knows it and it is active, else null. */
    suspend fun checkContactAvailability(idOrSlug: String): Contact? =
        fetchContact(idOrSlug)?.takeIf { it.active }

    /** The stored contact with this id or slug, following changes of the contact table. */
    fun contactByIdOrSlug(slugOrId: String): LiveData<Contact?> = contactDao.observeContactBySlugOrId(slugOrId)

    /** The contacts stored for a comment target (CommentsViewModel's banned/member checks). */
    fun loadParticipants(targetId: String): List<Contact> = emptyList() // no participant store in the first commit

    fun deleteContact(contactId: String) {
        contactDao.deleteById(contactId)
    }

    /** A mention counts as an interaction with the contact (the colleague list sorts by them). */
    fun onContactMentioned(contact: Contact) {
        contactDao.incrementInteractions(contact.id)
    }

    /** One interaction more with each of the contacts (null ids are skipped). */
    fun updateInteractions(contactIds: List<String?>) {
        contactIds.filterNotNull().forEach { contactDao.incrementInteractions(it) }
    }

    /**
     * Stores the signed-in user's own contact and account settings. Another user than the stored one
     * first wipes the earlier account's data (tables, permissions, sync markers); a deleted or
     * inactive user keeps the settings written but gets no contact row (UserDeletedException).
     */
    fun saveMyContact(contact: ContactResponse): Single<Contact> = Single.fromCallable {
        val preferences = sharedPrefsStorage.rxPreferences
        if (sharedPrefsStorage.userId != contact.id) {
            database.clearAllTables()
            sharedPrefsStorage.clearPermissions()
            sharedPrefsStorage.clearSyncMarkers()
        }
        preferences.stringPref("previous_domain", "").set(sharedPrefsStorage.domain)
        sharedPrefsStorage.userId = contact.id
        if (contact.slug == null) preferences.stringPref("slug", "").delete() else preferences.stringPref("slug", "").set(contact.slug)
        preferences.emptyStringSetPref("global_permissions").set(contact.globalPermissions.toSet())
        preferences.booleanPref("enforce_password_change", false).set(contact.temporaryPassword == true)
        if (contact.status == "DELETED" || contact.status == "INACTIVE") throw UserDeletedException()
        val saved = contactDao.upsert(contact.toContact())
        sharedPrefsStorage.hasToAgreeTerms = contact.termsAcceptance != "ACCEPTED"
        saved
    }

    /**
     * Stores a page of the contact sync and moves the stored contact sync marker to take in its
     * updatedIds; an initial run starts the marker afresh. With deleteUnmentioned, stored contacts
     * that the page does not name are deleted.
     */
    fun saveContacts(
        contacts: List<ContactResponse>,
        deleteUnmentioned: Boolean,
        initialRun: Boolean
    ): ContactsWithSyncMarker {
        val saved = contacts.map { it.toContact() }
        contactDao.upsertAll(ArrayList(saved))
        if (deleteUnmentioned) {
            contactDao.deleteAllExcept(saved.map { it.id })
        }
        var marker = if (initialRun) null else syncMarkerStorage.readSyncMarker(MARKER_MIN, MARKER_MAX)
        if (saved.isNotEmpty()) {
            val min = saved.minOf { it.updatedId }
            val max = saved.maxOf { it.updatedId }
            marker = SyncMarker(minOf(min, marker?.min ?: min), maxOf(max, marker?.max ?: max))
            syncMarkerStorage.writeSyncMarker(MARKER_MIN, MARKER_MAX, marker)
        }
        return ContactsWithSyncMarker(saved, marker)
    }

    /** Whether the signed-in user may comment on an item: the item's permission and the user's. */
    fun observeCanComment(item: app.content.TimelineItemWithAttachment?): LiveData<Boolean> =
        androidx.lifecycle.MutableLiveData(item?.timelineItem?.permissions?.comment == true && sharedPrefsStorage.canCreateComment)

    companion object {
        const val MARKER_MIN = "contact-sync-marker-min"
        const val MARKER_MAX = "contact-sync-marker-max"
    }
}

/** A stored page of contacts and the contact sync marker after it (null while none is stored). */
data class ContactsWithSyncMarker(val contacts: List<Contact>?, val syncMarker: SyncMarker?)
