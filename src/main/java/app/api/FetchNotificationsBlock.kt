/*
 * Fetches one sender by id and emits one value to the collector. On a successful response with a
 * body it emits a Payload holding the converted sender. Otherwise it emits a NotificationError
 * carrying the HTTP message, or "no data" when the body is missing.
 */
package app.api

import kotlinx.coroutines.flow.FlowCollector

class FetchNotificationsBlock(
    private val repository: FileDetailsRepository,
    private val senderId: String,
    private val collector: FlowCollector<Any?>
) {
    suspend operator fun invoke() {
        val response = repository.api.getSenderById(senderId, "manage,createFile")
        collector.emit(
            when {
                !response.isSuccessful -> NotificationError(response.message())
                response.isSuccessful && response.body() != null ->
                    Payload(
                        response.body()!!.toSender())
                else -> NotificationError("no data")
            }
        )
    }
}
