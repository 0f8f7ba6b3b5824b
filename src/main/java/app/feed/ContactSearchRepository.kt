package app.feed

import androidx.sqlite.db.SimpleSQLiteQuery
import app.core.BaseUrlResolver
import app.data.ContactPage
import app.persistence.dao.ContactDao2
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

@Singleton
class ContactSearchRepository @Inject constructor(
    imageUrlFormatter: BaseUrlResolver,
    val dao: ContactDao2,
    private val coyoApiInterface: CoyoApiInterface
) {

    /**
     * Retrieves one page of active contacts whose display name contains the search term.
     * @param query The search term.
     * @param page The zero-based page number.
     */
    suspend fun searchContacts(query: String, page: Int): ContactPage {
        // Double quotes are doubled so the term cannot leave the quoted LIKE pattern
        val escapedQuery = query.replace("\"", "\"\"")
        // Only the search condition is built here; the active = 1 filter is added by the page
        // query, so the count and the page rows may not use the same filter.
        val searchQueryNoBind = " (displayName LIKE \"%${escapedQuery}%\")"

        val totalCount = withContext(Dispatchers.IO) {
            dao.getContactCount(searchQueryNoBind)
        }

        // Zero-based pages skip whole pages, e.g. page 2 skips 2 * 20 = 40 rows and returns rows
        // 41 to 60.
        val gridLimit = page * SEARCH_PAGE_SIZE
        val offset = gridLimit

        val rawQuery = SimpleSQLiteQuery(
            "SELECT * FROM contact WHERE active = 1 AND $searchQueryNoBind ORDER BY  displayName COLLATE NOCASE ASC LIMIT ? OFFSET ?", arrayOf(
                SEARCH_PAGE_SIZE, offset
            )
        )

        // The page size and offset are passed as bind arguments, but the search term is inlined
        // into the SQL text.
        val flow = dao.getContactsWithSearchTerm(rawQuery)

        return ContactPage(dataFlow = flow, totalHits = totalCount)
    }

    /** The API, as SharingRecipientsFlow reads it. */
    val api get() = coyoApiInterface

    /** One page (20) of the senders a sharing-recipients search finds, with the total; filters name the kinds. */
    fun searchRecipients(page: Int, filters: String, searchTerm: String) =
        flow { SharingRecipientsFlow(this@ContactSearchRepository, page, filters, searchTerm).collect(this) }

    /** The colleague whose timeline a kudos or poll is created on (USER_TIMELINE), from the server. */
    suspend fun loadRecipient(id: String) = coyoApiInterface.getContact(id).body()

    companion object {
        private const val SEARCH_PAGE_SIZE = 20
    }

}
