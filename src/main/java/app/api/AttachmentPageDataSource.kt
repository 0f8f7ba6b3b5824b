/*
 * Loads a channel's attachments from the server and hands them to paging callbacks. loadInitial
 * and loadAfter each launch a coroutine in the repository's scope, call getAttachments for the
 * channel, turn the response content into attachments through mapAndSaveAttachments and pass the
 * list to the callback. loadBefore does nothing. Exceptions go to the shared error handler.
 */
package app.api

import app.binding.ViewBindings
import app.callback.LoadCallback
import app.data.CommentSubscriptionKey
import app.data.ImageType
import app.di2.CryptoUtils
import app.errors.ErrorStateViewModel
import app.persistence.dao.StringKeyedListDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AttachmentPageDataSource(
    private val coyoApiInterface: CoyoApiInterface,
    val channelId: String,
    private val attachmentDao: StringKeyedListDao,
    val errorHandler: ErrorStateViewModel,
    scope: AttachmentRepository
) : CommentSubscriptionKey() {
    /**
     * The repository passed in is kept only as a CoroutineScope. Every load is launched in it, so
     * callbacks fire asynchronously, after loadInitial or loadAfter has already returned.
     */
    private val scope: CoroutineScope = scope

    override fun loadInitial(params: ImageType, callback: LoadCallback<Attachment>) {
        scope.launch {
            try {
                // The requested load size is passed as the second argument; the later load passes
                // its page key there.
                val result = coyoApiInterface.getAttachments(channelId, params.requestedLoadSize)
                // On an unsuccessful response or null body the callback gets an empty list, so the
                // initial load still completes.
                if (result.raw().isSuccessful) {
                    result.body()?.content?.let {
                        val attachmentsFromDb = mapAndSaveAttachments(it, channelId)
                        // The list's own size is passed as the last argument. For example, four
                        // attachments give onResult(list, 0, 4).
                        callback.onResult(attachmentsFromDb, 0, attachmentsFromDb.size)
                    } ?: callback.onResult(emptyList(), 0, 0)
                } else {
                    callback.onResult(emptyList(), 0, 0)
                }
            } catch (e: Exception) {
                // A thrown request or mapping error still ends the initial load, with an empty
                // result after the error is reported.
                errorHandler.handleError(e)
                callback.onResult(emptyList(), 0, 0)
            }
        }
    }

    override fun loadBefore(params: ImageType, callback: LoadCallback<Attachment>) {
        // No previous data to load.
    }

    override fun loadAfter(params: CryptoUtils, callback: ViewBindings) {
        scope.launch {
            try {
                // The next page is requested by the key carried in params rather than by a load
                // size.
                val attachmentResponse = coyoApiInterface.getAttachments(channelId, params.key)
                if (attachmentResponse.raw().isSuccessful) {
                    attachmentResponse.body()?.content?.let {
                        val attachments = mapAndSaveAttachments(it, channelId)
                        callback.onResult(0, 1, attachments)
                    }
                } else {
                    callback.onResult(0, 1, emptyList())
                }
            } catch (e: Exception) {
                errorHandler.handleError(e)
            }
        }
    }

    // Prefers the stored copy of each attachment, looked up by its server id.
    suspend fun mapAndSaveAttachments(
        attachments: List<AttachmentResponse>,
        channelId: String
    ) = attachments.map {
        // Each response is first converted with the channel id, and only then looked up in the
        // DAO.
        it.toAttachment(channelId)
    }.map { attachment ->
        attachmentDao.getAttachment(attachment.serverId ?: "") ?: attachment
    }
}
