/*
 * Requests one page of 20 sharing recipients for an object and emits the converted senders
 * together with the total count.
 */
package app.feed

import app.content.Sender
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SharingRecipientsFlow(
    private val repository: ContactSearchRepository,
    private val page: Int,
    private val objectType: String,
    private val objectId: String,
) {

    suspend fun collect(collector: FlowCollector<Pair<List<Sender>, Int>>) {
        var result: Pair<List<Sender>, Int>? = null
        try {
            val response = repository.api.fetchSharingRecipients(page, 20, objectType, objectId)
            // An unsuccessful response leaves result null, so nothing is emitted.
            if (response.isSuccessful) {
                val senders = response.body()
                val content = senders?.content?.mapTo(arrayListOf()) { it.toSender() } ?: emptyList()
                result = Pair<List<Sender>, Int>(content, senders?.totalElements ?: 0)
            }
        } catch (e: Exception) {
            // On any exception, the error is reported and an empty list with total 0 is
            // emitted.
            result = Pair<List<Sender>, Int>(emptyList(), 0)
            Timber.d(e)
        }
        // emit runs outside the try, so exceptions thrown by the collector reach the caller.
        result?.let { collector.emit(it) }
    }
}
