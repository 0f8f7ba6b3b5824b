/*
 * Supplies contacts to the SyncRepository sync flow. Pages and initial loads are fetched in
 * coroutines started with async, by ContactsPageFetcher and ContactsFetchTask. The latest fetch
 * instead returns a response prepared in advance. Parsed responses are stored through
 * ContactRepository, which returns the contacts to sync. Whether this counts as a first sync is
 * read from the stored markers once, when the object is built.
 */
package app.sync

import app.preferences.SharedPreferencesHolder
import app.timeline.ContactRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

class ContactSyncSource(
    private val syncMarkerDaoFactory: SharedPreferencesHolder,
    val coyoApiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext,
    private val contactRepository: ContactRepository,
) : SyncRepository(dispatcher) {

    /**
     * Passes the direction and both bounds unchanged to the fetcher, which runs in this
     * repository's coroutine scope.
     */
    override fun fetchPage(
        direction: SortDirection,
        min: Long?,
        max: Long?,
    ): Deferred<Response<*>> = async { ContactsPageFetcher(this@ContactSyncSource, direction, min, max).fetch() }

    override fun fetchLatest(): Deferred<Response<*>> {
        // Completes at once with a single empty contact
        val simulation = CompletableDeferred<Response<ContentResponse<ContactResponse>>>()
        simulation.complete(Response.success(
            ContentResponse<ContactResponse>(
                last = true,
                content = listOf(ContactResponse())
            )
        ))
        return simulation
    }

    override fun fetchInitial(): Deferred<Response<*>> {
        // Only the stored upper marker is used here; it is null when no marker has been stored.
        val max = syncMarkerDaoFactory
            .readSyncMarker("contact-sync-marker-min", "contact-sync-marker-max")?.max
        return async { ContactsFetchTask(this@ContactSyncSource, max).run() }
    }

    override fun hasMore(): Boolean {
        // Never reports further pages.
        return false
    }

    override fun parseItems(response: Response<*>): List<Identifiable> {
        // The casts are unchecked. A null body or null content gives an empty list, and nothing is
        // saved to the repository.
        val body = (response.body() as ContentResponse<*>?)
        val content = (body?.content as List<ContactResponse>?)
        return if (content != null) {
            // Contacts missing from this response are kept, because deleteUnmentioned is false.
            // initialRun takes the flag read at construction.
            val result = contactRepository.saveContacts(
                contacts = content,
                deleteUnmentioned = false,
                initialRun = isInitialSync,
            )
            result.contacts ?: emptyList()
        } else emptyList()
    }

    override fun isEnabled() = true

    // Without a stored lower marker the contacts have not been synced before
    private val isInitialSync = syncMarkerDaoFactory
        .readSyncMarker("contact-sync-marker-min", "contact-sync-marker-max")?.min
        .let {
            // For example, a stored min of Long.MIN_VALUE counts as never synced, the same as
            // having no marker at all.
            it == null || it == Long.MIN_VALUE
        }
}
