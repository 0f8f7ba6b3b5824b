/*
 * Posts a comment with the already uploaded attachments to the target held in the comments view
 * model, then reports the result. A successful response that parses to a comment is logged,
 * tracked and signalled on the UI context. An unsuccessful response signals failure, and thrown
 * exceptions go to the error handler. The attachment list is pruned afterwards.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import kotlinx.coroutines.withContext
import app.logging.Logger

class CommentSendCoroutine(
    private val viewModel: CommentsViewModel,
    private val body: String,
    private val onSentCallback: () -> Unit,
    private val onFailedCallback: () -> Unit
) {
    suspend operator fun invoke() {
        val attachments = viewModel.toAttachmentRequests(viewModel.attachmentDaoWrapper.getUploadedFileUploads())
        // This return happens before the try block, so with no comment target nothing is posted
        // and the attachment list is not pruned.
        val commentTarget = viewModel.commentContextLiveData.value ?: return
        try {
            val response = viewModel.commentsInteractor.postComment(
                commentTarget.targetType,
                viewModel.sharedPrefsStorage.userId,
                commentTarget.realTargetId,
                body,
                attachments
            )
            if (response.isSuccessful) {
                // A successful response whose body is missing, or that does not convert to a
                // comment, calls neither callback.
                response.body()?.toComment()?.let { comment ->
                    Logger.log("Comment sent successfully:$comment")
                    viewModel.mixpanelManager.trackCommentCreated(
                        comment.id,
                        comment.targetId ?: "",
                        comment.targetTypeName?.value ?: "",
                        attachments.size.toString()
                    )
                    withContext(viewModel.uiContext) { onSentCallback() }
                }
            } else {
                withContext(viewModel.uiContext) { onFailedCallback() }
            }
        } catch (exception: Exception) {
            // Exceptions reach only the error handler, and onFailedCallback is not called for
            // them.
            viewModel.errorHandler.handleError(exception)
        } finally {
            pruneUploads(attachments)
        }
    }

    private fun pruneUploads(attachments: List<SendMessageRequest.Attachment>) {
        // Keeps only the uploads whose serverUid equals the uid of one of the sent attachments; an
        // absent list becomes an empty one.
        viewModel.attachmentsLiveData.value = ArrayList((viewModel.attachmentsLiveData.value ?: ArrayList()).filter { upload ->
            attachments.any { it.uid == upload.serverUid }
        })
    }
}
