/*
 * Converts each file response to FileDetails, copies in the display name of the contact keyed by
 * that response's id, stores the whole list through the owner's fileDetailsDao and returns the
 * same list.
 */
package app.api

import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.CoroutineScope

class ContactEnrichmentJob(
    private val owner: TimelineCommentObserver,
    private val files: List<FileDetailsResponse>,
    private val contacts: Map<String, ContactResponse>,
) : suspend (CoroutineScope) -> List<FileDetails> {
    override suspend fun invoke(scope: CoroutineScope): List<FileDetails> {
        val enrichedList = ArrayList<FileDetails>(files.size)
        for (response in files) {
            val fileDetails = response.toFileDetails()
            val responseId = response.id
            // A file without a matching contact keeps a null displayName instead of being dropped,
            // so the result has one entry per response, in input order.
            val contact = contacts[responseId]
            enrichedList.add(fileDetails.copy(displayName = contact?.displayName))
        }
        owner.fileDetailsDao.insert(enrichedList)
        return enrichedList
    }
}
