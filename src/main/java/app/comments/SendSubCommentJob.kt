/*
 * Posts a reply under parentId for the comment held in commentLiveData, with all uploaded files
 * attached. A successful response with a body is tracked, bumps the parent's reply count on IO,
 * then runs onSuccess on uiContext; a failed response runs onError; a thrown exception goes only
 * to errorHandler.
 */
package app.comments

import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.SendMessageRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/** Sends a sub-comment to the backend. */
class SendSubCommentJob(
    private val viewModel: CommentViewModel,
    private val parentId: String,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit,
) {
    suspend fun run() {
        val uploads = viewModel.attachmentDaoWrapper.getUploadedFileUploads()
        val attachmentRequests = viewModel.toAttachmentRequests(uploads)
        // Returning here happens before the try, so the attachment trimming in the finally block
        // does not run.
        val pendingComment = viewModel.commentLiveData.value ?: return
        try {
            val result =
                viewModel.commentsInteractor.postComment(
                    TargetTypeEnum.COMMENT,
                    viewModel.sharedPrefsStorage.userId,
                    pendingComment.id,
                    parentId,
                    attachmentRequests,
                )
            if (result.isSuccessful) {
                val comment = (result.body() as CommentResponse?)?.toComment()
                // A successful response whose body is null runs neither callback.
                if (comment != null) {
                    Timber.d("Sub-Comment sent successfully:$comment")
                    viewModel.mixpanelManager.trackCommentCreated(
                        comment.id,
                        comment.targetId ?: "",
                        comment.targetTypeName?.value ?: "",
                        "${attachmentRequests.size}",
                    )
                    // The count update finishes before onSuccess runs, since withContext suspends
                    // until its block returns.
                    withContext(Dispatchers.IO) { IncrementCommentCountJob(viewModel, pendingComment).run() }
                    withContext(viewModel.uiContext) { onSuccess() }
                }
            } else {
                withContext(viewModel.uiContext) { onError() }
            }
        } catch (exception: Exception) {
            viewModel.errorHandler.handleError(exception)
        } finally {
            // Runs after success, failure or a caught exception alike.
            keepSentAttachments(attachmentRequests)
        }
    }

    /**
     * Keep only the attachments that are part of the sent request.
     */
    private fun keepSentAttachments(sent: List<SendMessageRequest.Attachment>) {
        // For example, with uploads whose serverUid values are a and b and sent uids [a], only
        // upload a stays.
        val remaining =
            viewModel.attachmentsLiveData.value.orEmpty().filter { upload ->
                sent.any { it.uid == upload.serverUid }
            }
        viewModel.attachmentsLiveData.postValue(ArrayList(remaining))
    }
}
