package app.feed

import app.api.LoadingEvent
import app.api.NotificationError
import app.api.PayloadEvent as Payload
import app.api.Resource
import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import com.quaranix.messenger.android.io.model.send.ShareRequestItemMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class ShareItemFlow(
    private val message: String,
    private val itemType: String,
    private val itemId: String,
    private val recipients: List<String>,
    private val repository: ApiHolder,
    private val targetId: String
) {

    /**
     * Every run sends the request again, because the flow is cold and starts on each collect.
     */
    fun execute(): Flow<Resource<Boolean>> = flow {
        // Emit the loading state before sending the share request
        emit(LoadingEvent(true))
        val items = ShareRequestItemMessage(message)
        val shareItemRequest =
            ShareItemRequest(itemType, itemId, recipients, items)
        try {
            val response = repository.apiInterface.shareItem(
                targetId,
                shareItemRequest
            )

            // A non-successful response and a thrown exception both emit the same
            // NotificationError with an empty message.
            if (response.isSuccessful) {
                emit(Payload(true))
            } else {
                emit(NotificationError(""))
            }
        } catch (ex: Exception) {
            emit(NotificationError(""))
            // The exception is passed on only after the error has been emitted, so collectors see
            // the error first.
            Timber.d(ex)
        }
    }
}

/**
 * The share-item screen's form: an item shared by the user with the recipients, a message with it; the request's
 * first field is the author (ShareItemRequest.authorId), the item's kind is the path's share type.
 */
fun ApiHolder.share(message: String, userId: String, itemId: String, recipients: List<String>, itemType: String) =
    ShareItemFlow(message, userId, itemId, recipients, this, itemType).execute()
