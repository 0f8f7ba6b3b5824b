/*
 * Fetches contacts using the direction's value and both id bounds; a null direction value throws.
 */
package app.sync

class ContactsPageFetcher(
    private val repository: ContactSyncSource,
    private val request: SortDirection,
    private val fromId: Long?,
    private val toId: Long?
) {
    suspend fun fetch() = repository
        .coyoApiInterface.getContacts(null, 100, request.value!!, true, fromId, toId)
}
